// Stand-in for the host (Minecraft 1.20.1): now and then targets the nearest living entity of a class
// within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Only life and sight are checked here, unlike the game, which also leaves out creative and
 * spectator players.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected LivingEntity f_26050_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
    }

    @Override
    public boolean m_8036_() {
        if (f_26135_.m_217043_().m_188503_(10) != 0) return false;
        f_26050_ = f_26135_.m_9236_().m_45976_(f_26048_, f_26135_.m_20191_().m_82377_(m_7623_(), 4.0D, m_7623_())).stream()
                .filter(e -> e != f_26135_ && e.m_6084_() && (!f_26136_ || f_26135_.m_142582_(e)))
                .min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return f_26050_ != null;
    }

    @Override
    public void m_8056_() { f_26135_.m_6710_(f_26050_); }
}
