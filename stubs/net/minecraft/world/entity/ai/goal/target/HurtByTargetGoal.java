// Stand-in for the host (Minecraft 1.20.1): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * This stub skips the game's attack conditions and its option of alerting nearby mobs.
 */
public class HurtByTargetGoal extends TargetGoal {
    private final List<Class<?>> toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = List.of(toIgnoreDamage);
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.m_21188_();
        return attacker != null && attacker.m_6084_() && f_26135_.m_21213_() != timestamp && toIgnoreDamage.stream().noneMatch(c -> c.isInstance(attacker));
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        timestamp = f_26135_.m_21213_();
    }
}
