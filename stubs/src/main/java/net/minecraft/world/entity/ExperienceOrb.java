// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        // Unlike Minecraft's experience orb type, this type has no factory.
        super(new EntityType<>(null, MobCategory.MISC), level);
        m_7678_(x, y, z, 0f, 0f);
        this.value = value;
    }
}
