// Stand-in for Minecraft's Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public Slime(Level level) {
        // A new type for each slime, unlike Minecraft's single shared one.
        super(new EntityType<>(Slime::new, MobCategory.MONSTER), level);
    }
}
