/*
 * Defines a flammable hive block that sickens non-parasite living entities stepping on it. On each
 * server call of m_213897_ it may also spawn a ShillerEntity at the position from m_7494_ and
 * raise the world score kept in WorldDataRegistry. The spawn needs a 45% roll and one of three
 * listed blocks at that position, and the score needs a further 25% roll.
 */
package net.peltevo.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.peltevo.constants.SoundTypeLibrary;
import net.peltevo.entity.custom.ShillerEntity;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.WorldDataRegistry;

public class HiveTunnelBlock extends Block {

    public HiveTunnelBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60918_(SoundTypeLibrary.HIVE_SOUNDS));
    }

    @Override
    public void m_141947_(Level world, BlockPos blockPos, BlockState blockState, Entity entity) {
        if (!EntityRegistry.PARASITES.contains(entity)) {
            if (entity instanceof LivingEntity livingEntity && !livingEntity.m_21023_(EffectRegistry.HIVE_SICKNESS.get())) {
                livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
            }
        }
        super.m_141947_(world, blockPos, blockState, entity);
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel world, BlockPos blockPos, RandomSource pRandom) {
        WorldDataRegistry registry = WorldDataRegistry.getWorldDataRegistry(world);
        // The score is read before any roll; the later increment writes this captured value plus
        // one rather than reading it again.
        int score = registry.getScore();
        // These rolls use Math.random, not pRandom, which is only handed to the parent. On a call
        // where the block above matches, the score rises with chance 0.45 × 0.25 ≈ 0.11, about one
        // call in nine.
        if (Math.random() <= 0.45f) {
            Block blockAbove = world.m_8055_(blockPos.m_7494_()).m_60734_();
            if (blockAbove == Blocks.f_50016_ || blockAbove == Blocks.f_50627_ || blockAbove == Blocks.f_50626_) {
                ShillerEntity shiller = new ShillerEntity(EntityRegistry.SHILLER.get(), world);
                // Placed at the neighbouring position with zero for the other two arguments, then
                // added to the world so that it exists there.
                shiller.m_20035_(blockPos.m_7494_(), 0, 0);
                world.m_7967_(shiller);
                if (Math.random() <= 0.25) {
                    registry.setScore(score + 1);
                }
            }
        }
        super.m_213897_(pState, world, blockPos, pRandom);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 10;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 5;
    }
}
