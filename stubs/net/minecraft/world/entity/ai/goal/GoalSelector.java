// Stand-in for the host (Minecraft 1.20.1): runs goals by priority (lower first); a goal starts when it
// can and its flags are free or held by an interruptable goal of a later priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    /** tick: stops the goals that can't go on, starts those that can, then ticks the running ones. */
    public void m_25373_() {
        for (WrappedGoal w : goals)
            if (w.running && !w.goal.m_8045_()) w.stop();
        Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);
        for (WrappedGoal w : goals)
            if (w.running) w.goal.m_7684_().forEach(flag -> locks.put(flag, w));
        for (WrappedGoal w : goals) {
            if (w.running || !w.goal.m_7684_().stream().allMatch(flag -> !locks.containsKey(flag) || locks.get(flag).canBeReplacedBy(w)) || !w.goal.m_8036_()) continue;
            for (Goal.Flag flag : w.goal.m_7684_()) {
                WrappedGoal held = locks.put(flag, w);
                if (held != null && held.running) held.stop();
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : goals)
            if (w.running) w.goal.m_8037_();
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private boolean canBeReplacedBy(WrappedGoal other) { return goal.m_6767_() && other.priority < priority; }

        private void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
