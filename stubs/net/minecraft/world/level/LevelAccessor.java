// Stand-in for the host (Minecraft 1.20.1): a level as blocks and entities reach it.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface LevelAccessor extends BlockGetter {
    RandomSource m_213780_();
}
