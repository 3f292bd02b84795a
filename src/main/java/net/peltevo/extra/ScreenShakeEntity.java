package net.peltevo.extra;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.peltevo.registry.EntityRegistry;

/**
 * A screen shake at a place: full magnitude for its duration, then fading out over its fade
 * ticks, felt within its radius and less with distance. It removes itself once both have passed.
 */
public class ScreenShakeEntity extends Entity {
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(ScreenShakeEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> MAGNITUDE = SynchedEntityData.m_135353_(ScreenShakeEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(ScreenShakeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FADE_DURATION = SynchedEntityData.m_135353_(ScreenShakeEntity.class, EntityDataSerializers.f_135028_);
    /** How far from the local player shakes are looked for. */
    private static final double SEARCH_DISTANCE = 32.0D;

    public ScreenShakeEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /** Adds a shake at the position; only the server adds one, and clients see it through the synced data. */
    public static void ScreenShake(Level level, Vec3 position, float radius, float magnitude, int duration, int fadeDuration) {
        if (level.m_5776_()) {
            return;
        }
        ScreenShakeEntity shake = new ScreenShakeEntity(EntityRegistry.SCREEN_SHAKE.get(), level);
        shake.f_19804_.m_135381_(RADIUS, radius);
        shake.f_19804_.m_135381_(MAGNITUDE, magnitude);
        shake.f_19804_.m_135381_(DURATION, duration);
        shake.f_19804_.m_135381_(FADE_DURATION, fadeDuration);
        shake.m_6027_(position.f_82479_, position.f_82480_, position.f_82481_);
        level.m_7967_(shake);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(RADIUS, 10.0F);
        this.f_19804_.m_135372_(MAGNITUDE, 1.0F);
        this.f_19804_.m_135372_(DURATION, 0);
        this.f_19804_.m_135372_(FADE_DURATION, 5);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ > this.f_19804_.m_135370_(DURATION) + this.f_19804_.m_135370_(FADE_DURATION)) {
            this.m_146870_();
        }
    }

    /** The shake that the viewer feels now: the magnitude, faded over time and by distance to nothing at the radius. */
    public float getShakeAmount(Entity viewer, float partialTick) {
        float ticks = this.f_19797_ + partialTick;
        int duration = this.f_19804_.m_135370_(DURATION);
        float fade = ticks <= duration ? 1.0F : Math.max(0.0F, 1.0F - (ticks - duration) / (this.f_19804_.m_135370_(FADE_DURATION) + 1));
        float closeness = Math.max(0.0F, 1.0F - viewer.m_20270_(this) / this.f_19804_.m_135370_(RADIUS));
        return this.f_19804_.m_135370_(MAGNITUDE) * fade * closeness;
    }

    /** Client: jitters the camera by the summed strength of the shakes near the local player. */
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        float partialTick = (float) event.getPartialTick();
        float shake = 0.0F;
        for (ScreenShakeEntity entity : player.m_9236_().m_45976_(ScreenShakeEntity.class, player.m_20191_().m_82400_(SEARCH_DISTANCE))) {
            shake += entity.getShakeAmount(player, partialTick);
        }
        double time = player.f_19797_ + partialTick;
        event.setPitch((float) (event.getPitch() + shake * Math.cos(time * 3.0D + 2.0D) * 25.0D));
        event.setYaw((float) (event.getYaw() + shake * Math.cos(time * 5.0D + 1.0D) * 25.0D));
        event.setRoll((float) (event.getRoll() + shake * Math.cos(time * 4.0D) * 25.0D));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
