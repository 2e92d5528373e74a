// Stand-in for Minecraft's MobEffects, by name.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19593_ = "dolphins_grace";
    public static final String f_19608_ = "water_breathing";
}
