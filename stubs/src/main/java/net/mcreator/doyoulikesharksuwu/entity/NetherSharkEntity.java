// Stand-in for the base sharks mod's NetherSharkEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class NetherSharkEntity extends Mob {
    public NetherSharkEntity(Level level) {
        super(new EntityType<>(NetherSharkEntity::new, MobCategory.MONSTER), level);
    }
}
