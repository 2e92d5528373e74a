/*
 * Every 20 server ticks, gives the player owners of tamed sharks passing m_20069_ two long effects
 * when the owner passes m_20072_ and is within 8 blocks of the shark.
 */
package com.solrefen.cakey.events;

import com.solrefen.cakey.SolrefenCakeyConfig;
import com.solrefen.cakey.SolrefenCakeyMilkyOwo;

import java.util.List;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SolrefenCakeyMilkyOwo.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SolrefenDolphinEffectHandler {

    private static final int EFFECT_DURATION = 2200;
    private static final double RANGE = 8.0;
    private static int tick = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The config is checked before the counter increments, so the 20-tick cadence pauses while
        // the feature is disabled.
        if (!SolrefenCakeyConfig.ENABLE_DOLPHIN_EFFECT.get()) return;
        if (++tick % 20 != 0) return;

        for (ServerLevel level : event.getServer().m_129785_()) {
            List<SharkyEntity> sharks = level.m_6443_(
                SharkyEntity.class,
                new AABB(level.m_6857_().m_61955_(), level.m_141937_(), level.m_6857_().m_61956_(),
                         level.m_6857_().m_61957_(),  level.m_151558_(), level.m_6857_().m_61958_()),
                s -> s.m_21824_() && s.m_20069_()
            );
            for (SharkyEntity shark : sharks) {
                if (!(shark.m_269323_() instanceof Player owner)) continue;
                if (!owner.m_20072_()) continue;
                // The value is compared with RANGE * RANGE, 64.0.
                if (shark.m_20280_(owner) > RANGE * RANGE) continue; // 64.0 no sqrt
                // Both effects last 2200 ticks at amplifier 0 and are reapplied every 20 ticks, so
                // they stay near full length while the conditions hold. An owner with several
                // qualifying sharks receives them once per shark.
                owner.m_7292_(new MobEffectInstance(MobEffects.f_19593_, EFFECT_DURATION, 0));
                owner.m_7292_(new MobEffectInstance(MobEffects.f_19608_, EFFECT_DURATION, 0));
            }
        }
    }
}
