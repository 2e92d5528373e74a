// Stand-in for Minecraft's TamableAnimal: tamed or not, and its owner.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
    private boolean tamed;
    private LivingEntity owner;

    protected TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void tame(LivingEntity owner) {
        tamed = true;
        this.owner = owner;
    }

    public boolean m_21824_() {
        return tamed;
    }

    /**
     * Stored directly; Minecraft finds the owner by UUID.
     */
    public LivingEntity m_269323_() {
        return owner;
    }
}
