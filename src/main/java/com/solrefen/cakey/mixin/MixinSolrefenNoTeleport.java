package com.solrefen.cakey.mixin;

import com.solrefen.cakey.SolrefenCakeyConfig;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops tamed Solrefen mobs from teleporting to their owner when the config option is on; walking
 * after the owner is left untouched.
 */
@Mixin(FollowOwnerGoal.class)
public abstract class MixinSolrefenNoTeleport {

    @Shadow @Final private TamableAnimal f_25283_;

    /**
     * Cancelling at the head skips the whole teleport for this call only, so the check runs again
     * every time the goal would teleport.
     */
    @Inject(method = "teleportToOwner", at = @At("HEAD"), cancellable = true)
    private void scmo$noTeleport(CallbackInfo ci) {
        // Only SharkyEntity is matched, so other tamable mobs keep their normal teleport.
        if (this.f_25283_ instanceof SharkyEntity && SolrefenCakeyConfig.DISABLE_SOLREFEN_TELEPORT.get()) {
            ci.cancel();
        }
    }
}
