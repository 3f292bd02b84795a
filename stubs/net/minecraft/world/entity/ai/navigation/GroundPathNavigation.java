// Stand-in for the host (Minecraft 1.20.1): navigation on the ground, which may pass doors.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    private boolean canOpenDoors;

    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    public void m_26477_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }

    public boolean canOpenDoors() { return canOpenDoors; }
}
