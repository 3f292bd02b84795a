// Stand-in for the host (Minecraft 1.20.1): finds a door beside a mob that bumps into something.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Any door block around the mob's feet counts here, unlike the game, which checks only wooden
 * doors on the mob's current path.
 */
public abstract class DoorInteractGoal extends Goal {
    protected Mob f_25189_;
    protected BlockPos f_25190_;

    public DoorInteractGoal(Mob mob) {
        this.f_25189_ = mob;
    }

    @Override
    public boolean m_8036_() {
        if (!GoalUtils.m_26894_(f_25189_) || !((GroundPathNavigation) f_25189_.m_21573_()).canOpenDoors() || !f_25189_.f_19862_) return false;
        BlockPos feet = f_25189_.m_20183_();
        for (BlockPos pos : BlockPos.m_121976_(feet.m_123341_() - 1, feet.m_123342_(), feet.m_123343_() - 1, feet.m_123341_() + 1, feet.m_123342_(), feet.m_123343_() + 1)) {
            if (f_25189_.m_9236_().m_8055_(pos).m_60734_() instanceof DoorBlock) {
                f_25190_ = pos;
                return true;
            }
        }
        return false;
    }

    protected void m_25195_(boolean open) {
        BlockState state = f_25189_.m_9236_().m_8055_(f_25190_);
        if (state.m_60734_() instanceof DoorBlock door) door.m_153165_(f_25189_, f_25189_.m_9236_(), state, f_25190_, open);
    }
}
