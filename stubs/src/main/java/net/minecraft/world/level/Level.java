// Stand-in for Minecraft's Level: its entities, game time, border and build heights; blocks below sea level are water.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final int seaLevel = 63;
    private final boolean clientSide;
    private final WorldBorder border = new WorldBorder();
    private long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.removed) entity.tick();
        }
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    public WorldBorder m_6857_() {
        return border;
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public FluidState m_6425_(BlockPos pos) {
        // Water exactly below y 63; Minecraft reads the actual block.
        return new FluidState(pos.y < seaLevel);
    }

    public boolean m_7967_(Entity entity) {
        // Adds before posting and ignores cancellation; in Forge a cancelled join keeps the entity
        // out.
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.intersects(entity.m_20191_()) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
