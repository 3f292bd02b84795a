/*
 * Defines a flammable hive block that gives HIVE_SICKNESS to living entities stepping on it unless
 * they are found in EntityRegistry.PARASITES. The step handler then defers to the parent, so
 * default step behaviour still runs.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.peltevo.constants.SoundTypeLibrary;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;

public class HiveBlock extends Block {
    public HiveBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60918_(SoundTypeLibrary.HIVE_SOUNDS));
    }

    @Override
    public void m_141947_(Level world, BlockPos blockPos, BlockState blockState, Entity entity) {
        if (!EntityRegistry.PARASITES.contains(entity)) {
            // The effect is added only when absent, so repeated steps do not refresh a running
            // sickness; a MobEffectInstance of 1200 ticks lasts one minute at twenty ticks per
            // second, with amplifier 0 as the lowest level.
            if (entity instanceof LivingEntity livingEntity && !livingEntity.m_21023_(EffectRegistry.HIVE_SICKNESS.get())) {
                livingEntity.m_147207_(new MobEffectInstance(EffectRegistry.HIVE_SICKNESS.get(), 1200, 0), livingEntity);
            }
        }
        super.m_141947_(world, blockPos, blockState, entity);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Fire values are fixed and ignore state, position and face.
        return 15;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 10;
    }
}
