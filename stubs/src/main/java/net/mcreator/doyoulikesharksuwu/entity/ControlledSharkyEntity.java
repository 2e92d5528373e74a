// Stand-in for the base sharks mod's ControlledSharkyEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class ControlledSharkyEntity extends Mob {
    public ControlledSharkyEntity(Level level) {
        super(new EntityType<>(ControlledSharkyEntity::new, MobCategory.MONSTER), level);
    }
}
