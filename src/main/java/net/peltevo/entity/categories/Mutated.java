package net.peltevo.entity.categories;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.peltevo.entity.ai.CustomMeleeAttackGoal;
import net.peltevo.registry.EntityRegistry;

/**
 * Base of the mutated mobs: hostile parasites that swim and hunt the nearest player. Each one is
 * entered in EntityRegistry.PARASITES when it is made.
 */
public abstract class Mutated extends Monster {
    public Mutated(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        EntityRegistry.PARASITES.add(this);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The goals of the small parasites, as the assimilated mobs add them: stroll, look around,
     * retaliate and melee with the default reach.
     */
    protected void addParasiteGoals() {
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new CustomMeleeAttackGoal(this, 1.5D, false));
    }
}
