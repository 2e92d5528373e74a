// Stand-in for Minecraft's FluidState: water or nothing.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class FluidState {
    private final boolean water;

    public FluidState(boolean water) {
        this.water = water;
    }

    public boolean m_205070_(String tag) {
        return water && tag.equals(FluidTags.f_13131_);
    }
}
