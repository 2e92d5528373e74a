/*
 * Gives the mod's tests a shared setup. Each test gets a new temporary game folder, one server
 * level wrapped in a server, and a mod load from that folder before it runs. The helpers place
 * entities in that level, make sharkys tamed by an owner, build bare mobs or owned pets, and step
 * the server a chosen number of ticks.
 */
package com.solrefen.cakey;

import java.nio.file.Path;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Loader;

/** Starts the mod through the stand-in loader before each test, beside a server with one level. */
abstract class HostTest {
    @TempDir
    Path gameDir;
    Loader loader;
    final ServerLevel level = new ServerLevel();
    final MinecraftServer server = new MinecraftServer(level);

    @BeforeEach
    void start() throws Exception {
        // The loader's subscribers map, keyed by handler class, is what ModStartTest reads.
        loader = Loader.load(gameDir);
    }

    <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.m_7678_(x, y, z, 0f, 0f);
        level.m_7967_(entity);
        return entity;
    }

    SharkyEntity tamed(LivingEntity owner, double x, double y, double z) {
        SharkyEntity sharky = new SharkyEntity(level);
        sharky.tame(owner);
        return add(sharky, x, y, z);
    }

    /**
     * Neither this mob nor the pet below joins the level; pass it to add when it needs a position.
     */
    Mob mob(MobCategory category) {
        return new Mob(new EntityType<>(null, category), level) {
        };
    }

    TamableAnimal pet(LivingEntity owner) {
        TamableAnimal pet = new TamableAnimal(new EntityType<>(null, MobCategory.MONSTER), level) {
        };
        pet.tame(owner);
        return pet;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
