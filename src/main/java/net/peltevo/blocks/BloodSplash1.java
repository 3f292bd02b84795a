/*
 * Defines a flat decorative block: the constructor chains three extra settings, including
 * SoundType.f_56740_, onto the caller's properties, and the outline query hands back one shared
 * shape whatever the state.
 */
package net.peltevo.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BloodSplash1 extends Block {
	public static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 14, 1, 14);

	public BloodSplash1(BlockBehaviour.Properties pProperties) {
		super(pProperties.m_60910_().m_60955_().m_60918_(SoundType.f_56740_));
	}

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		// State, position and context are all ignored, so every placement of the block gets the
		// same outline, built once when the class loads.
		return SHAPE;
	}

	@Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}
}
