// Stand-in for the host (Minecraft 1.20.1): one state of a block, with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Stub state that reads each flag from its block's properties on every call.
 */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    public boolean m_60795_() { return block instanceof AirBlock; }

    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }

    /** isRedstoneConductor: true for full solid blocks. */
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        // Only the collision and occlusion flags are tested, whereas vanilla's default asks
        // whether the collision shape is a full block.
        return block.properties().hasCollision && block.properties().canOcclude && !m_60795_();
    }

    public boolean m_60815_() { return block.properties().canOcclude; }

    public boolean m_60823_() { return block.properties().isRandomlyTicking; }

    public PushReaction m_60811_() { return block.properties().pushReaction; }

    public SoundType m_60827_() { return block.properties().soundType; }

    public RenderShape m_60799_() { return block.m_7514_(this); }

    public FluidState m_60819_() { return block.m_5888_(this); }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return block.m_5940_(this, level, pos, CollisionContext.m_82749_()); }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { block.m_213897_(this, level, pos, random); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        // Any value is accepted here; vanilla throws when the property does not allow it.
        changed.put(property, value);
        return block.m_49965_().state(changed);
    }
}
