// Stand-in for Minecraft's NearestAttackableTargetGoal: every interval ticks, targets the nearest match within 16 blocks.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetClass;
    private final int interval;
    private final Predicate<LivingEntity> filter;
    private T found;

    /**
     * mustSee and mustReach are ignored here; Minecraft honors both.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetClass, int interval, boolean mustSee,
                                       boolean mustReach, Predicate<LivingEntity> filter) {
        super(mob);
        this.targetClass = targetClass;
        this.interval = interval;
        this.filter = filter;
    }

    @Override
    public boolean m_8036_() {
        // Runs on exactly every interval-th tick; Minecraft uses a random one-in-interval chance.
        if (interval > 0 && mob.f_19797_ % interval != 0) return false;
        found = mob.m_9236_().m_6443_(targetClass, mob.m_20191_().m_82400_(16.0), t -> t != mob && filter.test(t))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(found);
    }
}
