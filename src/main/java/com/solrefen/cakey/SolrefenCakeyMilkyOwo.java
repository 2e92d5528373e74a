/*
 * Mod entry point that, on construction, attaches the item register to the mod event bus and
 * registers SolrefenCakeyConfig.SPEC as the common config.
 */
package com.solrefen.cakey;

import com.solrefen.cakey.items.ProtectSharkItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * SolrefenCakey add-on mod.
 *
 * Builds on the base sharks mod and uses its Solrefen entity classes directly.
 */
@Mod(SolrefenCakeyMilkyOwo.MODID)
public class SolrefenCakeyMilkyOwo {
    public static final String MODID = "do_you_like_solrefen_cakey_owo";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * ProtectSharkItem::new runs only when the registry event fires, so get() must not be called
     * during mod construction.
     */
    public static final RegistryObject<Item> PROTECT_SHARK =
            ITEMS.register("protect_shark", ProtectSharkItem::new);

    public SolrefenCakeyMilkyOwo() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Done in the constructor so the register is listening before the item registry event
        // fires.
        ITEMS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SolrefenCakeyConfig.SPEC);
    }
}
