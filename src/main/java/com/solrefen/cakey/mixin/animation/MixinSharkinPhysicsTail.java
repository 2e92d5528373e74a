/*
 * Adds procedural tail motion to the Sharkin model after its m_6973_ call, summing an idle sway, a
 * swing-driven wave and a smoothed lag from recent body turns into three parts. Per-entity yaw
 * state is kept in a weak map keyed by entity.
 */
package com.solrefen.cakey.mixin.animation;

import java.util.WeakHashMap;

import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkin;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelSharkin.class)
public abstract class MixinSharkinPhysicsTail {

    @Shadow(remap = false) public ModelPart Tail;
    @Shadow(remap = false) public ModelPart bone2;
    @Shadow(remap = false) public ModelPart bone3;

    // Per entity: last yaw, smoothed tail lag
    private static final WeakHashMap<Entity, float[]> STATE = new WeakHashMap<>();

    @Inject(method = "m_6973_", at = @At("TAIL"), remap = false)
    private void scmo$physics(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                              float netHeadYaw, float headPitch, CallbackInfo ci) {
        // Same seeding and 18% easing toward the negated turn as the four-segment shark mixin, but
        // tracking only the tail lag.
        float[] s = STATE.computeIfAbsent(entity, e -> new float[]{e.m_146908_(), 0f});

        float dy = Mth.m_14177_(entity.m_146908_() - s[0]);
        s[0] = entity.m_146908_();
        s[1] += (-dy - s[1]) * 0.18f;

        float td = (float) Math.toRadians(s[1]);

        float idle = (float) Math.sin(ageInTicks * 0.04f) * 0.15f;
        float wave = limbSwingAmount * (float) Math.sin(limbSwing * 0.8f) * 0.40f;

        // Three segments with gains rising to 1.00 at bone3, driven by smaller idle (0.15) and
        // wave (0.40) amplitudes than the four-segment models.
        Tail.f_104204_  += idle * 0.4f + wave * 0.30f + td * 0.55f;
        bone2.f_104204_ += idle * 0.7f + wave * 0.55f + td * 0.78f;
        bone3.f_104204_ += idle * 1.0f + wave * 0.75f + td * 1.00f;
    }
}
