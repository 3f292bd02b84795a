// Stand-in for the host (Minecraft 1.20.1): a block shape, here one box or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;

    VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public boolean m_83281_() { return bounds == null; }

    public AABB m_83215_() {
        if (bounds == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return bounds;
    }
}
