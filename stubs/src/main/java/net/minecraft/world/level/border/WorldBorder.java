// Stand-in for Minecraft's WorldBorder at its default size.
package net.minecraft.world.level.border;

public class WorldBorder {
    private final double half = 29999984;

    public double m_61955_() {
        return -half;
    }

    public double m_61956_() {
        return -half;
    }

    public double m_61957_() {
        return half;
    }

    public double m_61958_() {
        return half;
    }
}
