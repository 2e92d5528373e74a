// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class HurtByTargetGoal extends TargetGoal {
    private int seenHurtCount;

    public HurtByTargetGoal(Mob mob) {
        super(mob);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.lastAttacker;
        // Skips Minecraft's canAttack test on the attacker.
        return mob.hurtCount != seenHurtCount && attacker != null && attacker.m_6084_();
    }

    @Override
    public void m_8056_() {
        seenHurtCount = mob.hurtCount;
        mob.m_6710_(mob.lastAttacker);
    }
}
