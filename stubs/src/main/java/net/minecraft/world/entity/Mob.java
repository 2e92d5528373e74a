// Stand-in for Minecraft's Mob: a target, goal and target selectors and a navigation, run each tick.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    public MobSpawnType spawnType;

    protected Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        // Target goals, then goals, then navigation run on every tick here; Minecraft runs them in
        // its server AI step.
        super.tick();
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public Object m_6518_(ServerLevel level, float difficulty, MobSpawnType reason, Object data, CompoundTag tag) {
        spawnType = reason;
        return data;
    }
}
