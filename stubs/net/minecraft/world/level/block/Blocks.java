// Stand-in for the host (Minecraft 1.20.1): the vanilla blocks the mod and its tests use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = new AirBlock(Properties.m_284310_());
    public static final Block f_50626_ = new AirBlock(Properties.m_284310_());
    public static final Block f_50627_ = new AirBlock(Properties.m_284310_());
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60978_(1.5F));
    public static final Block f_50080_ = new Block(Properties.m_284310_().m_60978_(50.0F));
    public static final Block f_50154_ = new DoorBlock(Properties.m_284310_().m_60978_(3.0F));
}
