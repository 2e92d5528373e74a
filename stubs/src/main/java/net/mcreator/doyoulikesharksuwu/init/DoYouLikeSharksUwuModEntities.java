// Stand-in for the base sharks mod's entity registry: the two entity types this mod spawns.
package net.mcreator.doyoulikesharksuwu.init;

import net.mcreator.doyoulikesharksuwu.entity.MadSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkinEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.RegistryObject;

public class DoYouLikeSharksUwuModEntities {
    public static final RegistryObject<EntityType<MadSharkyEntity>> MAD_SOLREFEN =
            new RegistryObject<>(new EntityType<>(MadSharkyEntity::new, MobCategory.MONSTER));
    public static final RegistryObject<EntityType<SharkinEntity>> SHARKIN =
            new RegistryObject<>(new EntityType<>(SharkinEntity::new, MobCategory.CREATURE));
}
