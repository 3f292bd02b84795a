// Stand-in for the host (Minecraft 1.20.1): where a mob wants to look (there is no head to turn here).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    private double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    public void m_24946_(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
    }

    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }
}
