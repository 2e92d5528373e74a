// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360f;
        if (wrapped >= 180f) wrapped -= 360f;
        if (wrapped < -180f) wrapped += 360f;
        return wrapped;
    }
}
