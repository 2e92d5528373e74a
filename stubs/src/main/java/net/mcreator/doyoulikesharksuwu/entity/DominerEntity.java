// Stand-in for the base sharks mod's DominerEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class DominerEntity extends Mob {
    public DominerEntity(Level level) {
        super(new EntityType<>(DominerEntity::new, MobCategory.MONSTER), level);
    }
}
