// Stand-in for the host (Minecraft 1.20.1): a fluid that flows, such as water.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    /** getSource: the still fluid (falling or not, the same here). */
    public FluidState m_76068_(boolean falling) { return m_76145_(); }
}
