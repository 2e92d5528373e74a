/*
 * Checks what a mod load leaves behind and the dolphin buff that depends on it. After a load the
 * protect item is in the item registry, one common config is registered, three handlers sit on the
 * Forge bus, and a config file exists. That file is written with defaults, and on the next load it
 * is read back with out-of-range values corrected. The buff tests place owners and sharkys at
 * chosen spots, then either tick the whole server or post only end-of-tick events.
 */
package com.solrefen.cakey;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.solrefen.cakey.events.ProtectSharkHandler;
import com.solrefen.cakey.events.SolrefenCombatHandler;
import com.solrefen.cakey.events.SolrefenDolphinEffectHandler;
import com.solrefen.cakey.items.ProtectSharkItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Loader;

class ModStartTest extends HostTest {
    @Test
    void loadingRegistersTheItemTheConfigAndTheHandlers() {
        Item item = SolrefenCakeyMilkyOwo.PROTECT_SHARK.get();
        assertInstanceOf(ProtectSharkItem.class, item);
        // The registry returns the same object as the static holder, under the mod id and
        // protect_shark.
        assertSame(item, ForgeRegistries.ITEMS.get("do_you_like_solrefen_cakey_owo:protect_shark"));
        assertEquals(16, item.maxStackSize);
        assertEquals(Rarity.UNCOMMON, item.rarity);
        ModConfig config = ModLoadingContext.get().configs.get(0);
        assertEquals(ModConfig.Type.COMMON, config.type);
        assertSame(SolrefenCakeyConfig.SPEC, config.spec);
        // Exactly these three handler classes subscribe, all on the Forge bus, so a new handler
        // has to be added here.
        assertEquals(Set.of(ProtectSharkHandler.class, SolrefenCombatHandler.class, SolrefenDolphinEffectHandler.class),
                loader.subscribers.keySet());
        assertTrue(loader.subscribers.values().stream().allMatch(bus -> bus.name().equals("FORGE")));
    }

    @Test
    void configFileIsWrittenThenReadAndCorrectedAtTheNextStart() throws Exception {
        // start() has already loaded the mod once, which wrote this file with defaults.
        Path file = gameDir.resolve("config/do_you_like_solrefen_cakey_owo-common.toml");
        CommentedConfig toml = new TomlParser().parse(Files.readString(file));
        assertEquals(Set.of("Solrefen Behavior", "Pack Behavior", "Combat Retreat", "Idle Patrol", "Dolphin Swim Buff"),
                toml.valueMap().keySet());
        Map<String, Object> defaults = Map.of("Solrefen Behavior.disableSolrefenTeleport", true,
                "Pack Behavior.enablePackBehavior", true, "Pack Behavior.packRallyRange", 20.0,
                "Combat Retreat.enableRetreat", true, "Combat Retreat.retreatHealthThreshold", 0.25,
                "Combat Retreat.healPerFood", 4.0, "Idle Patrol.patrolRadius", 24.0);
        // Each listed option must hold its default and carry a comment containing Default; only
        // the value of the dolphin option is checked, not its comment.
        defaults.forEach((path, value) -> {
            assertEquals(value, toml.get(path), path);
            assertTrue(toml.getComment(path).contains("Default"), path);
        });
        assertEquals(true, toml.get("Dolphin Swim Buff.enableDolphinEffect"));

        // 500 is beyond the allowed range, so the next load reads it as 64.0 and writes 64.0 back;
        // the valid false for the dolphin option is kept.
        Files.writeString(file, Files.readString(file).replace("packRallyRange = 20.0", "packRallyRange = 500")
                .replace("enableDolphinEffect = true", "enableDolphinEffect = false"));
        Loader.load(gameDir);
        assertEquals(64.0, SolrefenCakeyConfig.PACK_RALLY_RANGE.get());
        assertFalse(SolrefenCakeyConfig.ENABLE_DOLPHIN_EFFECT.get());
        assertTrue(Files.readString(file).contains("packRallyRange = 64.0"));
    }

    @Test
    void ownerSwimmingWithTheirTamedSharkyGetsTheDolphinBuff() {
        Player owner = add(new Player(level), 0, 60, 0);
        // The tamed sharky is 3 blocks from its owner, both at y 60, and twenty full server ticks
        // are enough to apply both effects.
        tamed(owner, 3, 60, 0);
        tick(20);
        MobEffectInstance grace = owner.effects.get(MobEffects.f_19593_);
        MobEffectInstance breathing = owner.effects.get(MobEffects.f_19608_);
        assertEquals(List.of(2200, 0, 2200, 0), List.of(grace.duration, grace.amplifier, breathing.duration, breathing.amplifier));
    }

    @Test
    void noDolphinBuffOnLandOutOfRangeUntamedOrDisabled() {
        // Each owner misses one condition: at y 63 the owner is out of the water, the second
        // owner's sharky is 9 blocks off, and the third owner's sharky was never tamed. Since 3
        // blocks was enough above, the reach lies between 3 and 9.
        Player onLand = add(new Player(level), 0, 63, 0);
        tamed(onLand, 3, 62, 0);
        Player farOwner = add(new Player(level), 100, 60, 0);
        tamed(farOwner, 109, 60, 0);
        Player wildOwner = add(new Player(level), 200, 60, 0);
        add(new SharkyEntity(level), 203, 60, 0);
        // The level does not tick here, so no sharky swims closer while the handler runs.
        serverTickEnds(20);
        assertTrue(onLand.effects.isEmpty() && farOwner.effects.isEmpty() && wildOwner.effects.isEmpty());

        Player disabledOwner = add(new Player(level), 300, 60, 0);
        tamed(disabledOwner, 303, 60, 0);
        // Laid out like the buffed owner above, so only the switched-off option keeps the effects
        // away.
        SolrefenCakeyConfig.ENABLE_DOLPHIN_EFFECT.set(false);
        serverTickEnds(20);
        assertTrue(disabledOwner.effects.isEmpty());
    }

    /**
     * Posts END-phase server tick events straight to the Forge bus, so subscribed handlers run
     * without server.tick stepping the level.
     */
    private void serverTickEnds(int ticks) {
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }
}
