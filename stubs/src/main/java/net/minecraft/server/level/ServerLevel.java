// Stand-in for Minecraft's ServerLevel: a server-side level that records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<String> particles = new ArrayList<>();
    private final float difficulty = 2f;

    public ServerLevel() {
        super(false);
    }

    /**
     * Only records the type; no player is sent anything, unlike Minecraft.
     */
    public void m_8767_(String type, double x, double y, double z, int count,
                        double dx, double dy, double dz, double speed) {
        particles.add(type);
    }

    public float m_6436_(BlockPos pos) {
        return difficulty;
    }
}
