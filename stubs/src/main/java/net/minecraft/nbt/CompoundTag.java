// Stand-in for Minecraft's CompoundTag: named values, absent ones read as false or zero.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128379_(String key, boolean value) {
        put(key, value);
    }

    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public void m_128356_(String key, long value) {
        put(key, value);
    }

    public long m_128454_(String key) {
        return get(key) instanceof Long value ? value : 0L;
    }

    public void m_128347_(String key, double value) {
        put(key, value);
    }
}
