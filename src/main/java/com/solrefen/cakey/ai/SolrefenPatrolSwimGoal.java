package com.solrefen.cakey.ai;

import com.solrefen.cakey.SolrefenCakeyConfig;

import java.util.EnumSet;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Gives a tamed Solrefen a sensible "hang out near owner" idle behaviour
 * instead of simply sitting still.
 *
 * ## Flow
 * 1. When the Solrefen has no target, pick a random water tile within
 *    {@link SolrefenCakeyConfig#PATROL_RADIUS} of the owner.
 * 2. Swim there; after a short idle wait, once the path is done,
 *    pick another.
 *
 * Flag: {@code MOVE}.
 */
public class SolrefenPatrolSwimGoal extends Goal {

    private final SharkyEntity solrefen;
    private final double swimSpeed;
    private int idleTicks;

    public SolrefenPatrolSwimGoal(SharkyEntity solrefen, double swimSpeed) {
        this.solrefen = solrefen;
        this.swimSpeed = swimSpeed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!solrefen.m_21824_()) return false;
        // Any target, even a dead one, blocks patrolling until it is cleared.
        if (solrefen.m_5448_() != null) return false; // has a combat target
        LivingEntity owner = solrefen.m_269323_();
        if (owner == null || !owner.m_6084_()) return false;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Same conditions as starting, so gaining a target or losing the owner stops the patrol at
        // once.
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        idleTicks = 0;
    }

    @Override
    public void m_8037_() {
        // While waiting, an already active path keeps running; only the choice of a new spot is
        // delayed.
        if (idleTicks > 0) {
            idleTicks--;
            return;
        }

        if (solrefen.m_21573_().m_26571_()) {
            // No active path — pick a new random water tile near the owner.
            pickNewTarget();
        }
    }

    @Override
    public void m_8041_() {
        solrefen.m_21573_().m_26573_();
    }

    private void pickNewTarget() {
        LivingEntity owner = solrefen.m_269323_();
        if (owner == null) return;

        double radius = SolrefenCakeyConfig.PATROL_RADIUS.get();

        // Try up to 6 random spots within the radius ring; only accept water.
        for (int attempt = 0; attempt < 6; attempt++) {
            double angle = solrefen.m_217043_().m_188500_() * Math.PI * 2;
            // Distance spans 3 to radius blocks; with radius 24 it lies in 3–24, so the Solrefen
            // never targets the owner's exact spot.
            double dist  = 3.0 + solrefen.m_217043_().m_188500_() * (radius - 3.0);

            double targetX = owner.m_20185_() + Math.cos(angle) * dist;
            double targetZ = owner.m_20189_() + Math.sin(angle) * dist;
            double targetY = owner.m_20186_()
                    + (solrefen.m_217043_().m_188500_() - 0.5) * 4.0; // ±2 block vertical spread

            BlockPos candidate = new BlockPos(
                    (int) Math.floor(targetX),
                    (int) Math.floor(targetY),
                    (int) Math.floor(targetZ)
            );

            // Only candidates whose block holds water are accepted, keeping the Solrefen from
            // pathing onto land.
            if (solrefen.m_9236_().m_6425_(candidate).m_205070_(FluidTags.f_13131_)) {
                solrefen.m_21573_().m_26519_(targetX, targetY, targetZ, swimSpeed);
                // Idle for a random 1–3 s window before picking the next spot.
                idleTicks = 20 + solrefen.m_217043_().m_188503_(40);
                return;
            }
        }

        // Couldn't find a water tile — idle for a while, then retry.
        idleTicks = 20 + solrefen.m_217043_().m_188503_(40);
    }
}
