// Stand-in for the host (Minecraft 1.20.1): a door, which blocks the way only while closed.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Only the open property exists here; an open door has no collision and a closed one is a full
 * cube, whereas vanilla's door is a thin panel either way.
 */
public class DoorBlock extends Block {
    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60955_());
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61446_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61446_);
    }

    public static boolean m_52815_(BlockState state) { return state.m_61143_(BlockStateProperties.f_61446_); }

    public void m_153165_(Entity entity, Level level, BlockState state, BlockPos pos, boolean open) {
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, open), 10);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_52815_(state) ? Shapes.m_83040_() : Shapes.m_83144_();
    }
}
