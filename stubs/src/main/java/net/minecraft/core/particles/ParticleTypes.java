// Stand-in for Minecraft's ParticleTypes: each particle type the mod sends, by its field name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123747_ = "f_123747_";
    public static final String f_123748_ = "f_123748_";
    public static final String f_123750_ = "f_123750_";
    public static final String f_123762_ = "f_123762_";
    public static final String f_123806_ = "f_123806_";
    public static final String f_123809_ = "f_123809_";
}
