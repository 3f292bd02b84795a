// Stand-in for the host (Minecraft 1.20.1): walks a mob in a straight line to a place (no path finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    private Vec3 wanted;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.wanted = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speedModifier);
    }

    public void m_26573_() { wanted = null; }

    public boolean m_26571_() { return wanted == null; }

    /** tick: sets the mob's motion toward the place, and stops within half a block of it. */
    public void m_7638_() {
        if (wanted == null) return;
        Vec3 way = new Vec3(wanted.f_82479_ - f_26494_.m_20185_(), 0, wanted.f_82481_ - f_26494_.m_20189_());
        if (way.m_82556_() < 0.25) {
            m_26573_();
            return;
        }
        Vec3 step = way.m_82541_().m_82490_(speedModifier * f_26494_.m_21133_(Attributes.f_22279_));
        f_26494_.m_20334_(step.f_82479_, f_26494_.m_20184_().f_82480_, step.f_82481_);
    }
}
