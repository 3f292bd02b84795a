/*
 * Defines a waterloggable hive growth that affects whatever enters it: each contact, whether a
 * step or passing through, runs the step handler, which gives non-parasite living entities
 * HIVE_SICKNESS if it is absent and, by chance, GERMILIS. WATERLOGGED is added in m_7926_ and
 * defaulted to false in the constructor, and m_5888_ reads it to report the block's fluid. The
 * block is flammable and uses the hive sound set.
 */
package net.peltevo.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.peltevo.constants.SoundTypeLibrary;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;

public class HiveBloom extends Block implements SimpleWaterloggedBlock {
    public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 18, 5, 18);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;


    public HiveBloom(BlockBehaviour.Properties properties) {
        // Five settings are chained onto the caller's properties, among them the hive sounds and
        // PushReaction.DESTROY.
        super(properties.m_60918_(SoundTypeLibrary.HIVE_SOUNDS).m_60910_().m_60955_().m_60966_().m_278166_(PushReaction.DESTROY));
        // WATERLOGGED must already be in the state definition, which m_7926_ supplies during the
        // parent constructor; setting an unregistered property on the default state would throw.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        stateBuilder.m_61104_(WATERLOGGED);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Keeps the reported fluid in step with WATERLOGGED: true yields the state from
        // Fluids.f_76193_, false falls back to the parent's.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_141947_(Level world, BlockPos blockPos, BlockState blockState, Entity entity) {
        if (!EntityRegistry.PARASITES.contains(entity)) {
            if (entity instanceof LivingEntity livingEntity && !livingEntity.m_21023_(EffectRegistry.HIVE_SICKNESS.get())) {
                livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
            }
            // Rolled on every call and independent of the sickness check, so an entity inside the
            // block can receive GERMILIS again on each contact; with Math.random() at or below
            // 0.55 (say 0.3) a 300-tick, fifteen-second effect is added, while 0.8 adds nothing.
            if (entity instanceof LivingEntity livingEntity && Math.random() <= 0.55f) {
                livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.GERMILIS.get(), 300, 0), livingEntity);
            }
        }
        super.m_141947_(world, blockPos, blockState, entity);
    }

    @Override
    public void m_7892_(BlockState blockState, Level world, BlockPos blockPos, Entity entity) {
        // Without collision nothing stands on this block, so walking through it counts as a step.
        this.m_141947_(world, blockPos, blockState, entity);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 15;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 10;
    }
}
