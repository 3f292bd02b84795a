// Stand-in for the host (Minecraft 1.20.1): what a block does and the properties it is made with.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Stub properties keep only collision, occlusion, destroy time, random ticking, sound and push
 * reaction, in public fields that vanilla keeps private.
 */
public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

    /** getCollisionShape: the shape, or nothing for a block without collision. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** randomTick: the level calls it only for blocks whose properties ask for random ticks. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static class Properties {
        public boolean hasCollision = true, canOcclude = true, isRandomlyTicking;
        public float destroyTime;
        public SoundType soundType = SoundType.f_56742_;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        public Properties m_60966_() { return m_60978_(0.0F); }

        /**
         * Sets only the destroy time; vanilla's strength also sets the explosion resistance, which
         * this stub does not keep.
         */
        public Properties m_60978_(float strength) {
            destroyTime = strength;
            return this;
        }

        public Properties m_60977_() {
            isRandomlyTicking = true;
            return this;
        }

        public Properties m_60918_(SoundType type) {
            soundType = type;
            return this;
        }

        public Properties m_278166_(PushReaction reaction) {
            pushReaction = reaction;
            return this;
        }
    }
}
