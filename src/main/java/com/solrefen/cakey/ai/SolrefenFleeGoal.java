package com.solrefen.cakey.ai;

import com.solrefen.cakey.SolrefenCakeyConfig;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Combat retreat goal for tamed Sharkys.
 *
 * ## Flow
 * 1. While fighting a living target, a tamed Solrefen whose health falls below
 *    {@code retreatHealthThreshold} (default 25%) swims back to its owner.
 * 2. Once near the owner it stops, begs with particles and eats nearby
 *    dropped food it accepts, healing by the configured HEAL_PER_FOOD value.
 * 3. Once health recovers to {@code retreatHealthThreshold + 0.15}, or to
 *    full health if that is lower, this goal stops.
 *
 * Flag: {@code MOVE}.
 */
public class SolrefenFleeGoal extends Goal {

    private final SharkyEntity solrefen;
    private final double fleeSpeed;

    /**
     * Compared against squared distance, so 3.5 becomes 12.25 in the check.
     */
    private static final double ARRIVE_RANGE = 3.5;
    private static final double FOOD_SEARCH_RANGE = 2.5;

    /**
     * Counts only ticks spent beside the owner; reset when the goal starts so the first particles
     * appear after a full interval.
     */
    private int begTimer;
    private static final int BEG_PARTICLE_INTERVAL = 30;

    public SolrefenFleeGoal(SharkyEntity solrefen, double fleeSpeed) {
        this.solrefen = solrefen;
        this.fleeSpeed = fleeSpeed;
        // MOVE only, so look and target goals can keep running while the Solrefen flees.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!SolrefenCakeyConfig.ENABLE_RETREAT.get()) return false;
        if (!solrefen.m_21824_()) return false; // only tamed Sharkys retreat

        LivingEntity owner = solrefen.m_269323_();
        if (owner == null || !owner.m_6084_()) return false;

        // Requires a living target, so the retreat only starts mid-fight; continuing does not need
        // one.
        LivingEntity target = solrefen.m_5448_();
        if (target == null || !target.m_6084_()) return false;

        // For example, 4 of 20 health gives 0.2, below the default 0.25, so the retreat starts.
        float hpRatio = solrefen.m_21223_() / solrefen.m_21233_();
        float threshold = SolrefenCakeyConfig.RETREAT_HEALTH_THRESHOLD.get().floatValue();
        return hpRatio < threshold;
    }

    @Override
    public boolean m_8045_() {
        if (!SolrefenCakeyConfig.ENABLE_RETREAT.get()) return false;
        if (!solrefen.m_21824_()) return false;
        LivingEntity owner = solrefen.m_269323_();
        if (owner == null || !owner.m_6084_()) return false;

        float hpRatio = solrefen.m_21223_() / solrefen.m_21233_();
        float threshold = SolrefenCakeyConfig.RETREAT_HEALTH_THRESHOLD.get().floatValue();
        // Re-engage once health is comfortably above the retreat line, or full.
        return hpRatio < Math.min(threshold + 0.15f, 1.0f);
    }

    @Override
    public void m_8056_() {
        begTimer = 0;
    }

    @Override
    public void m_8037_() {
        LivingEntity owner = solrefen.m_269323_();
        if (owner == null) return;

        double dist2 = solrefen.m_20280_(owner);

        // Squared distances avoid a square root; 3.5 blocks means 12.25 squared.
        if (dist2 > ARRIVE_RANGE * ARRIVE_RANGE) {
            // Swim toward owner, re-pathing once every 20 ticks.
            if (solrefen.f_19797_ % 20 == 0) {
                solrefen.m_21573_().m_5624_(owner, fleeSpeed);
            }
        } else {
            // At owner — stay still and beg.
            solrefen.m_21573_().m_26573_();
            beg();
            lookForDroppedFood();
        }
    }

    @Override
    public void m_8041_() {
        solrefen.m_21573_().m_26573_();
    }

    // ------------------------------------------------------------------
    // Begging behaviour
    // ------------------------------------------------------------------

    private void beg() {
        begTimer++;
        // Fires once per 30 ticks, about 1.5 s at 20 ticks per second.
        if (begTimer < BEG_PARTICLE_INTERVAL) return;
        begTimer = 0;
        // 4 particles above the Solrefen's head.
        if (solrefen.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123748_,
                    solrefen.m_20185_(),
                    solrefen.m_20186_() + solrefen.m_20206_() + 0.3,
                    solrefen.m_20189_(),
                    4, 0.3, 0.2, 0.3, 0.02);
        }
    }

    private void lookForDroppedFood() {
        // Item pickup and healing only happen server-side; clients skip it.
        if (!(solrefen.m_9236_() instanceof ServerLevel sl)) return;

        List<ItemEntity> items = sl.m_6443_(
                ItemEntity.class,
                new AABB(
                        solrefen.m_20185_() - FOOD_SEARCH_RANGE, solrefen.m_20186_() - FOOD_SEARCH_RANGE, solrefen.m_20189_() - FOOD_SEARCH_RANGE,
                        solrefen.m_20185_() + FOOD_SEARCH_RANGE, solrefen.m_20186_() + FOOD_SEARCH_RANGE, solrefen.m_20189_() + FOOD_SEARCH_RANGE
                ),
                (item) -> item.m_6084_() && solrefen.m_6898_(item.m_32055_())
        );

        if (items.isEmpty()) return;

        // Eats at most one item per tick, from the first match only.
        ItemEntity food = items.get(0);
        ItemStack stack = food.m_32055_();
        stack.m_41774_(1);
        // Removes the entity once its stack is used up, so an empty stack is never left in the
        // world.
        if (stack.m_41619_()) food.m_146870_();

        // Heal by the configured heal-per-food value.
        solrefen.m_5634_(SolrefenCakeyConfig.HEAL_PER_FOOD.get().floatValue());

        // Particle burst after eating.
        sl.m_8767_(ParticleTypes.f_123750_,
                solrefen.m_20185_(), solrefen.m_20186_() + 1.2, solrefen.m_20189_(),
                6, 0.4, 0.3, 0.4, 0.05);
    }
}
