// Stand-in for the host (Minecraft 1.20.1): keeps a target while it lives within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps a target on life and distance alone, where the game also drops teammates and long-unseen
 * targets.
 */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
        m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        return target != null && target.m_6084_() && f_26135_.m_20270_(target) <= m_7623_();
    }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    @Override
    public void m_8041_() { f_26135_.m_6710_(null); }
}
