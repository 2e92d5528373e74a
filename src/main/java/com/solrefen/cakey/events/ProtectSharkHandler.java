/*
 * Once every ten server ticks, this handler scans each level for live Dominers and makes
 * Solrefen-family entities near them harder to harm. Around each Dominer it first finds family
 * members with permanent protection as anchors, and stamps a short-lived chain timestamp into the
 * persistent data of unprotected family members near those anchors. It then takes the family
 * members within barrier range that have any protection, pushes the Dominer away from the nearest
 * of them and drops its target if that target is protected. The only state shared between calls is
 * the static tick counter.
 */
package com.solrefen.cakey.events;

import com.solrefen.cakey.SolrefenCakeyMilkyOwo;
import com.solrefen.cakey.items.ProtectSharkItem;

import java.util.List;

import net.mcreator.doyoulikesharksuwu.entity.DominerEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SolrefenCakeyMilkyOwo.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ProtectSharkHandler {

    private static final double BARRIER_RANGE = 7.0;
    private static final double CHAIN_RANGE = 10.0;
    private static final long CHAIN_REFRESH = 40L;

    /**
     * Counts only END-phase server ticks, and the shared counter is the only thing that spaces out
     * the scans.
     */
    private static int tick = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The pre-increment means the scan runs on counter values 10, 20, 30 and so on, so nine of
        // every ten END ticks return here.
        if (++tick % 10 != 0) return;

        for (ServerLevel level : event.getServer().m_129785_()) {
            long gameTime = level.m_46467_();
            List<DominerEntity> dominers = level.m_6443_(
                DominerEntity.class,
                new AABB(level.m_6857_().m_61955_(), level.m_141937_(), level.m_6857_().m_61956_(),
                         level.m_6857_().m_61957_(),  level.m_151558_(), level.m_6857_().m_61958_()),
                Entity::m_6084_
            );
            // Levels with no live Dominer are skipped before any per-Dominer search is done.
            if (dominers.isEmpty()) continue;

            for (DominerEntity dominer : dominers) {

                // propagate chain protection along protected shark network
                List<LivingEntity> permAnchors = level.m_6443_(
                    LivingEntity.class,
                    dominer.m_20191_().m_82400_(BARRIER_RANGE + CHAIN_RANGE),
                    e -> ProtectSharkItem.isSolrefenFamily(e) && ProtectSharkItem.isProtected(e)
                );
                // Anchors are searched in a box grown by 17 (7 + 10) around the Dominer, so a
                // recipient up to a further 10 past an anchor can still gain chain protection.
                if (!permAnchors.isEmpty()) {
                    for (LivingEntity anchor : permAnchors) {
                        level.m_6443_(LivingEntity.class,
                            anchor.m_20191_().m_82400_(CHAIN_RANGE),
                            e -> ProtectSharkItem.isSolrefenFamily(e)
                                 && !ProtectSharkItem.isProtected(e)
                                 && e != anchor
                        ).forEach(nearby -> {
                            // The expiry is gameTime + 40; for example, a write at game time 1000
                            // stores 1040. Scans come every 10 ticks, so a recipient near an
                            // anchor is re-stamped well before expiry and loses the chain about 40
                            // ticks after the last scan that reached it.
                            nearby.getPersistentData().m_128356_(
                                ProtectSharkItem.TAG_CHAIN_UNTIL, gameTime + CHAIN_REFRESH
                            );
                            // particles on chain recipients
                            if (gameTime % 20 < 10) {
                                level.m_8767_(ParticleTypes.f_123809_,
                                    nearby.m_20185_(),
                                    nearby.m_20186_() + 1.0,
                                    nearby.m_20189_(),
                                    4, 0.3, 0.3, 0.3, 0.05);
                            }
                        });
                    }
                }

                // involuntary barrier
                List<LivingEntity> guarding = level.m_6443_(
                    LivingEntity.class,
                    dominer.m_20191_().m_82400_(BARRIER_RANGE),
                    e -> ProtectSharkItem.isSolrefenFamily(e)
                         && ProtectSharkItem.hasAnyProtection(e, gameTime)
                );
                // A Dominer with no protected family member in its 7-block box is neither pushed
                // nor cleared of its target.
                if (guarding.isEmpty()) continue;

                // The linear scan keeps the first entry on a tie, so an equally near later entry
                // never replaces it.
                LivingEntity closest = guarding.get(0);
                double minDistSq = dominer.m_20280_(closest);
                for (LivingEntity g : guarding) {
                    double d = dominer.m_20280_(g);
                    if (d < minDistSq) { minDistSq = d; closest = g; }
                }

                dominer.getPersistentData().m_128347_("AI", 0.0);

                // The target is dropped only when it is itself a protected family member, so other
                // targets are left as they are.
                LivingEntity t = dominer.m_5448_();
                if (t != null && ProtectSharkItem.isSolrefenFamily(t) && ProtectSharkItem.hasAnyProtection(t, gameTime)) {
                    dominer.m_6710_(null);
                }

                double dx = dominer.m_20185_() - closest.m_20185_();
                double dz = dominer.m_20189_() - closest.m_20189_();
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Below 0.01 apart horizontally the direction cannot be normalised, so it falls
                // back to +x.
                if (dist < 0.01) { dx = 1.0; dz = 0.0; } else { dx /= dist; dz /= dist; }
                // Strength falls linearly from 0.9 at distance 0 to 0.45 at distance 7; for
                // example, at 3.5 it is 0.9 - 0.5 * 0.45 = 0.675. Entities in the corners of the
                // grown box can be farther than 7 horizontally, which gives less than 0.45.
                double strength = 0.9 - (dist / BARRIER_RANGE) * 0.45;
                dominer.m_20334_(dx * strength, 0.25, dz * strength);
                dominer.f_19864_ = true;

                level.m_8767_(ParticleTypes.f_123809_,
                    closest.m_20185_(), closest.m_20186_() + 1.1, closest.m_20189_(),
                    6, 0.6, 0.4, 0.6, 0.09);
                level.m_8767_(ParticleTypes.f_123806_,
                    closest.m_20185_(), closest.m_20186_() + 0.5, closest.m_20189_(),
                    3, 0.3, 0.3, 0.3, 0.06);
            }
        }
    }
}
