package net.peltevo.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Leaps at the target like a leap-at-target goal, but rarely: only from the ground, at a target
 * between 2 and 4 blocks away, on one roll in 50. It runs while the mob is in the air.
 */
public class RareLeapGoal extends Goal {
    private static final int CHANCE = 50;
    private final Mob mob;
    private final float yd;
    private LivingEntity target;

    public RareLeapGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        if (this.target == null || !this.mob.m_20096_()) {
            return false;
        }
        double distance = this.mob.m_20280_(this.target);
        return distance >= 4.0D && distance <= 16.0D && this.mob.m_217043_().m_188503_(CHANCE) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        Vec3 motion = this.mob.m_20184_();
        Vec3 toward = new Vec3(this.target.m_20185_() - this.mob.m_20185_(), 0.0D, this.target.m_20189_() - this.mob.m_20189_());
        toward = toward.m_82541_().m_82490_(0.4D).m_82520_(motion.f_82479_ * 0.2D, 0.0D, motion.f_82481_ * 0.2D);
        this.mob.m_20334_(toward.f_82479_, this.yd, toward.f_82481_);
    }
}
