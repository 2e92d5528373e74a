// Stand-in for Minecraft's GoalSelector: runs goals by priority; a lower number takes a flag from a higher one.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    public final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new HashSet<>();
    private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (running.contains(entry) && !entry.goal().m_8045_()) stop(entry);
        }
        for (Entry entry : goals) {
            if (running.contains(entry) || !free(entry) || !entry.goal().m_8036_()) continue;
            for (Goal.Flag flag : entry.goal().flags) {
                Entry holder = holders.get(flag);
                // The holder is stopped even if it is not interruptible, a check Minecraft makes.
                if (holder != null) stop(holder);
                holders.put(flag, entry);
            }
            running.add(entry);
            entry.goal().m_8056_();
        }
        for (Entry entry : goals) {
            if (running.contains(entry)) entry.goal().m_8037_();
        }
    }

    private boolean free(Entry entry) {
        for (Goal.Flag flag : entry.goal().flags) {
            Entry holder = holders.get(flag);
            if (holder != null && holder.priority() <= entry.priority()) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        running.remove(entry);
        holders.values().remove(entry);
        entry.goal().m_8041_();
    }

    public record Entry(int priority, Goal goal) {
    }
}
