// Stand-in for the base sharks mod's SharkyEntity: a tamable shark that eats raw cod.
package net.mcreator.doyoulikesharksuwu.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SharkyEntity extends TamableAnimal {
    public SharkyEntity(Level level) {
        super(new EntityType<>(SharkyEntity::new, MobCategory.CREATURE), level);
    }

    public boolean m_6898_(ItemStack stack) {
        return stack.item == Items.f_42526_;
    }
}
