// Stand-in for the host (Minecraft 1.20.1): opens the door found, and closes it again after a second
// when asked to.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends DoorInteractGoal {
    private final boolean closeDoor;
    private int forgetTime;

    public OpenDoorGoal(Mob mob, boolean closeDoor) {
        super(mob);
        this.closeDoor = closeDoor;
    }

    @Override
    public boolean m_8045_() { return closeDoor && forgetTime > 0; }

    @Override
    public void m_8056_() {
        forgetTime = 20;
        m_25195_(true);
    }

    @Override
    public void m_8041_() { m_25195_(false); }

    @Override
    public void m_8037_() { forgetTime--; }
}
