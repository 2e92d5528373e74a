// Stand-in for the base sharks mod's MadSharkyEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class MadSharkyEntity extends Mob {
    public MadSharkyEntity(Level level) {
        super(new EntityType<>(MadSharkyEntity::new, MobCategory.MONSTER), level);
    }
}
