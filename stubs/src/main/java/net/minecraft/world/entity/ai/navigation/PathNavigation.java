// Stand-in for Minecraft's PathNavigation: moves the mob in a straight line toward its destination each tick.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private final Mob mob;
    public double targetX, targetY, targetZ;
    private double speed;
    private boolean done = true;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speed = speed;
        done = false;
        return true;
    }

    public void m_26573_() {
        done = true;
    }

    public boolean m_26571_() {
        return done;
    }

    public void tick() {
        if (done) return;
        double dx = targetX - mob.m_20185_(), dy = targetY - mob.m_20186_(), dz = targetZ - mob.m_20189_();
        // Moves in a straight line at speed times 0.2 blocks per tick, through anything; Minecraft
        // follows a computed path.
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz), step = speed * 0.2;
        done = distance <= step;
        double f = done ? 1 : step / distance;
        mob.m_7678_(mob.m_20185_() + dx * f, mob.m_20186_() + dy * f, mob.m_20189_() + dz * f,
                mob.m_146908_(), mob.m_146909_());
    }
}
