/*
 * Adds procedural motion to four shark model classes after each model's m_6973_ pose call,
 * layering an idle sway, a swing-driven wave and a lag that follows recent body turns onto four
 * tail parts and two ear parts. Per-entity state lives in a weak map keyed by entity, so entries
 * can be dropped once an entity is no longer referenced. All offsets are added to the rotation
 * fields, so they stack on whatever the pose call left there.
 */
package com.solrefen.cakey.mixin.animation;

import java.util.WeakHashMap;

import net.mcreator.doyoulikesharksuwu.client.model.ModelFilebookSharkBase;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkBase;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkFBase;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkMaso;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = {
        ModelSharkBase.class,
        ModelSharkFBase.class,
        ModelSharkMaso.class,
        ModelFilebookSharkBase.class
}, remap = false)
public abstract class MixinSharkPhysicsTail {

    @Shadow(remap = false) public ModelPart Tail;
    @Shadow(remap = false) public ModelPart Tail2;
    @Shadow(remap = false) public ModelPart Tail3;
    @Shadow(remap = false) public ModelPart Tail4;
    @Shadow(remap = false) public ModelPart ears;
    @Shadow(remap = false) public ModelPart ears2;

    // Per entity: last yaw, smoothed tail lag, smoothed ear lag
    private static final WeakHashMap<Entity, float[]> STATE = new WeakHashMap<>();

    @Inject(method = "m_6973_", at = @At("TAIL"), remap = false)
    private void scmo$physics(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                              float netHeadYaw, float headPitch, CallbackInfo ci) {
        // An entity seen for the first time is seeded with its current m_146908_ value, so its
        // first frame gives dy 0 instead of a jump from zero.
        float[] s = STATE.computeIfAbsent(entity, e -> new float[]{e.m_146908_(), 0f, 0f});

        float dy = Mth.m_14177_(entity.m_146908_() - s[0]);
        s[0] = entity.m_146908_();
        // Each call moves s[1] 18% and s[2] 25% of the way toward -dy, so the lag eases out after
        // a turn: from rest, dy 10 gives s[1] -1.8, and a following call with dy 0 gives -1.476.
        s[1] += (-dy - s[1]) * 0.18f;
        s[2] += (-dy - s[2]) * 0.25f;

        float td = (float) Math.toRadians(s[1]);
        float ed = (float) Math.toRadians(s[2] * 0.5f);

        float idle = (float) Math.sin(ageInTicks * 0.04f) * 0.18f;
        float wave = limbSwingAmount * (float) Math.sin(limbSwing * 0.8f) * 0.45f;

        // Gains rise from Tail to Tail4, so the last segment bends furthest for the same idle,
        // wave and lag input.
        Tail.f_104204_  += idle * 0.4f + wave * 0.30f + td * 0.55f;
        Tail2.f_104204_ += idle * 0.6f + wave * 0.48f + td * 0.72f;
        Tail3.f_104204_ += idle * 0.8f + wave * 0.64f + td * 0.88f;
        Tail4.f_104204_ += idle * 1.0f + wave * 0.80f + td * 1.00f;

        float ef = (float) Math.sin(ageInTicks * 0.04f + 0.5f) * 0.05f;
        ears.f_104204_  += ed + ef;
        ears2.f_104204_ += ed + ef;

        float flap = limbSwingAmount * (float) Math.sin(limbSwing * 0.8f + 0.5f) * 0.10f;
        // Opposite signs on ears and ears2 make the two ears flap as a mirrored pair.
        ears.f_104205_  += flap;
        ears2.f_104205_ -= flap;
    }
}
