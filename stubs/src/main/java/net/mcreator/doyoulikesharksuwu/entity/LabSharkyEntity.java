// Stand-in for the base sharks mod's LabSharkyEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class LabSharkyEntity extends Mob {
    public LabSharkyEntity(Level level) {
        super(new EntityType<>(LabSharkyEntity::new, MobCategory.CREATURE), level);
    }
}
