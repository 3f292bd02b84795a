// Stand-in for the host (Forge): event hooks the mod asks.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /** Whether the entity may change the world: the level's mobGriefing rule. */
    public static boolean getMobGriefingEvent(Level level, Entity entity) { return level.m_46469_().m_46207_(GameRules.f_46132_); }
}
