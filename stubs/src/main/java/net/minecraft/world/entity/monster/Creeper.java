// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    public Creeper(Level level) {
        // A new type for each creeper, unlike Minecraft's single shared one.
        super(new EntityType<>(Creeper::new, MobCategory.MONSTER), level);
    }
}
