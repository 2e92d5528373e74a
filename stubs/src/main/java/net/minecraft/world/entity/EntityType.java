// Stand-in for Minecraft's EntityType: makes its entity in a level and names its category.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final Function<Level, T> factory;
    private final MobCategory category;

    public EntityType(Function<Level, T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    public T m_20615_(Level level) {
        return factory.apply(level);
    }

    public MobCategory m_20674_() {
        return category;
    }
}
