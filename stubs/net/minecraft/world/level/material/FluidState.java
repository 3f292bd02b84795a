// Stand-in for the host (Minecraft 1.20.1): the fluid in a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public boolean m_76178_() { return type == Fluids.f_76191_; }
}
