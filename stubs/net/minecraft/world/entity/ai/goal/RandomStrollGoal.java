// Stand-in for the host (Minecraft 1.20.1): now and then walks to a random place nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/**
 * Picks any spot within ten blocks at the mob's height, where the game searches for a reachable
 * random position.
 */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return f_25725_.m_217043_().m_188503_(120) == 0; }

    @Override
    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_(); }

    @Override
    public void m_8056_() {
        double x = f_25725_.m_20185_() + f_25725_.m_217043_().m_188503_(21) - 10, z = f_25725_.m_20189_() + f_25725_.m_217043_().m_188503_(21) - 10;
        f_25725_.m_21573_().m_26519_(x, f_25725_.m_20186_(), z, f_25729_);
    }

    @Override
    public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
