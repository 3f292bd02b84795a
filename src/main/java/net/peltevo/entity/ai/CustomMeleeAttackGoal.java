/*
 * A melee goal for a PathfinderMob, driven by the goal selector through the overridden methods.
 * m_8045_ reuses m_8036_'s test, and m_8056_ and m_8041_ switch m_21561_ on and off. m_8037_ runs
 * each tick: it re-issues the move order toward the target, counts down ticksUntilNextAttack, and
 * strikes once the cooldown is zero and the target lies within getAttackReachSqr.
 */
package net.peltevo.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Chases the mob's living target and hits it once it is within getAttackReachSqr, then waits a
 * cooldown. The mob is aggressive while this runs, and only then.
 */
public class CustomMeleeAttackGoal extends Goal {
    /**
     * The number of ticks between strikes. A strike sets the counter to 20, so the next strike
     * lands on the 20th following tick at the earliest.
     */
    private static final int ATTACK_INTERVAL = 20;
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public CustomMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        // Claims MOVE and LOOK, so the selector won't run another goal needing either flag
        // alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        // When followingTargetEvenIfNotSeen is false, m_142582_ must also hold for the target.
        return target != null && target.m_6084_() && (this.followingTargetEvenIfNotSeen || this.mob.m_142582_(target));
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_5624_(this.mob.m_5448_(), this.speedModifier);
        this.mob.m_21561_(true);
        // Zero means the first tick in reach strikes at once.
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.mob.m_21573_().m_5624_(target, this.speedModifier);
        // Clamped at 0, so the counter stays at zero while the target is out of reach and a strike
        // follows as soon as it comes close.
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        if (this.ticksUntilNextAttack <= 0 && this.mob.m_20280_(target) <= this.getAttackReachSqr(target)) {
            this.ticksUntilNextAttack = ATTACK_INTERVAL;
            this.mob.m_6674_(InteractionHand.MAIN_HAND);
            this.mob.m_7327_(target);
        }
    }

    /** The squared distance within which the target is hit. */
    protected double getAttackReachSqr(LivingEntity target) {
        // Only the mob's term is squared (and multiplied by four); the target's term is added as
        // is. With both m_20205_ values at 0.6, the result is 0.6*2*0.6*2 + 0.6 = 2.04.
        return this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + target.m_20205_();
    }
}
