// Stand-in for the base sharks mod's SharkinEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class SharkinEntity extends Mob {
    public SharkinEntity(Level level) {
        super(new EntityType<>(SharkinEntity::new, MobCategory.CREATURE), level);
    }
}
