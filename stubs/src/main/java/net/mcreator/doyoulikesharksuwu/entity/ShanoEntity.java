// Stand-in for the base sharks mod's ShanoEntity.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class ShanoEntity extends Mob {
    public ShanoEntity(Level level) {
        super(new EntityType<>(ShanoEntity::new, MobCategory.CREATURE), level);
    }
}
