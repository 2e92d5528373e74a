// Stand-in for Minecraft's Goal: the flags it takes and the calls its selector makes.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags = flags;
    }

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8037_() {
    }

    public void m_8041_() {
    }

    public enum Flag { MOVE, TARGET }
}
