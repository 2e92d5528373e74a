// Stand-in for Minecraft's FollowOwnerGoal: walks after the owner and teleports to it when far away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import standin.Weaver;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal f_25283_;

    public FollowOwnerGoal(TamableAnimal tamable) {
        f_25283_ = tamable;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = f_25283_.m_269323_();
        return owner != null && f_25283_.m_20280_(owner) > 100;
    }

    @Override
    public void m_8037_() {
        LivingEntity owner = f_25283_.m_269323_();
        if (f_25283_.m_20280_(owner) >= 144) teleportToOwner();
        else f_25283_.m_21573_().m_5624_(owner, 1.0);
    }

    private void teleportToOwner() {
        if (Weaver.inject(this, "teleportToOwner", "HEAD")) return;
        LivingEntity owner = f_25283_.m_269323_();
        // Moves exactly onto the owner; Minecraft tries free spots near the owner and may not move
        // at all.
        f_25283_.m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), f_25283_.m_146908_(), f_25283_.m_146909_());
        f_25283_.m_21573_().m_26573_();
    }
}
