// Stand-in for the host (Minecraft 1.20.1): a cloud that gives its effects to the living inside it,
// changing its radius each tick, until its duration ends.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius = 3.0F, radiusOnUse, radiusPerTick;
    private int duration = 600, waitTime = 20;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.f_20476_, level);
        m_6027_(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Loading and saving, this method and the next, do nothing here; Minecraft's cloud keeps its
     * radius, duration, wait time and effects in the tag.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    public void m_19712_(float radius) { this.radius = radius; }

    public float m_19743_() { return radius; }

    public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }

    public void m_19734_(int duration) { this.duration = duration; }

    public int m_19748_() { return duration; }

    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }

    public void m_19740_(int waitTime) { this.waitTime = waitTime; }

    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= waitTime + duration || radius < 0.5F) {
            m_146870_();
            return;
        }
        if (f_19797_ < waitTime) return;
        radius += radiusPerTick;
        if (f_19797_ % 5 != 0) return;
        AABB area = new AABB(m_20185_() - radius, m_20186_() - 0.5, m_20189_() - radius, m_20185_() + radius, m_20186_() + 0.5, m_20189_() + radius);
        // Every living entity in the box gets the effects every fifth tick; Minecraft's cloud
        // skips an entity until its reapplication delay has passed.
        for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, area)) {
            for (MobEffectInstance effect : effects) living.m_147207_(new MobEffectInstance(effect), this);
            radius += radiusOnUse;
        }
    }
}
