// Stand-in for the host (Minecraft 1.20.1): an entity with a position, a box sized by its type, motion
// that stops at blocks with collision, synced data and a name.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.DoubleFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19862_;
    public int f_19797_;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround, removed;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6027_(0, 0, 0);
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public int m_19879_() { return id; }

    public RandomSource m_217043_() { return f_19796_; }

    public DamageSources m_269291_() { return new DamageSources(); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20188_() { return y + type.m_20679_() * 0.85; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float half = type.m_20678_() / 2;
        this.bb = new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    /** moveTo: stands the entity on the middle of the block. */
    public void m_20035_(BlockPos pos, float yRot, float xRot) { m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5); }

    public AABB m_20191_() { return bb; }

    public float m_20205_() { return type.m_20678_(); }

    public double m_20208_(double scale) { return x + type.m_20678_() * (2 * f_19796_.m_188500_() - 1) * scale; }

    public double m_20187_() { return y + type.m_20679_() * f_19796_.m_188500_(); }

    public double m_20262_(double scale) { return z + type.m_20678_() * (2 * f_19796_.m_188500_() - 1) * scale; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public boolean m_20096_() { return onGround; }

    /**
     * Any fluid in the block at the feet counts, lava included; Minecraft's isInWater counts only
     * water touching the box and is updated each tick.
     */
    public boolean m_20069_() { return !level.m_6425_(m_20183_()).m_76178_(); }

    /** move: each axis in turn, stopped flush against blocks with collision; stepped-on and entered blocks are told. */
    public void m_6478_(MoverType type, Vec3 motion) {
        // Axes go Y, X, Z with no step-up, so a half-block stops the entity; Minecraft takes the
        // larger horizontal axis first and lets entities climb up to their step height.
        double dy = along(motion.f_82480_, bb.f_82289_, bb.f_82292_, d -> bb.m_82386_(0, d, 0));
        AABB lifted = bb.m_82386_(0, dy, 0);
        double dx = along(motion.f_82479_, lifted.f_82288_, lifted.f_82291_, d -> lifted.m_82386_(d, 0, 0));
        AABB shifted = lifted.m_82386_(dx, 0, 0);
        double dz = along(motion.f_82481_, shifted.f_82290_, shifted.f_82293_, d -> shifted.m_82386_(0, 0, d));
        f_19862_ = dx != motion.f_82479_ || dz != motion.f_82481_;
        onGround = motion.f_82480_ < 0 && dy != motion.f_82480_;
        m_6027_(x + dx, y + dy, z + dz);
        if (onGround) {
            BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
            BlockState state = level.m_8055_(below);
            state.m_60734_().m_141947_(level, below, state, this);
        }
        for (BlockPos pos : blocksIn(bb)) {
            BlockState inside = level.m_8055_(pos);
            inside.m_60734_().m_7892_(inside, level, pos, this);
        }
    }

    /** The part of a move along one axis that is free: all of it, else up to the block edge, else none. */
    private double along(double d, double low, double high, DoubleFunction<AABB> moved) {
        if (!collides(moved.apply(d))) return d;
        // The entity stops at whole-block boundaries, not at the face of the block's shape as in
        // Minecraft, so it can halt short of a shape smaller than its block.
        double flush = d > 0 ? Math.floor(high + d) - high : Math.ceil(low + d) - low;
        return flush * d > 0 && !collides(moved.apply(flush)) ? flush : 0;
    }

    private boolean collides(AABB box) {
        for (BlockPos pos : blocksIn(box)) {
            VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
            // Only the shape's bounding box is tested, so stairs block as a full box; Minecraft
            // tests each box of the shape.
            if (!shape.m_83281_() && shape.m_83215_().m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82381_(box)) return true;
        }
        return false;
    }

    /** The blocks that a box takes in. */
    private static Iterable<BlockPos> blocksIn(AABB box) {
        return BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_), (int) Math.floor(box.f_82291_ - 1.0E-7), (int) Math.floor(box.f_82292_ - 1.0E-7), (int) Math.floor(box.f_82293_ - 1.0E-7));
    }

    public void m_8119_() { f_19797_++; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6084_() { return !removed; }

    public void m_146870_() { removed = true; }

    public boolean m_213877_() { return removed; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always NEUTRAL and at the block position; Minecraft uses the entity's own sound source
        // and exact position and plays nothing for a silent entity.
        level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /** playStepSound: this stand-in plays no footsteps of its own. */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void m_6593_(Component name) { customName = name; }

    public Component m_7770_() { return customName; }
}
