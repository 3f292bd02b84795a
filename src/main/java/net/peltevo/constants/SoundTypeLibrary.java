package net.peltevo.constants;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;

/**
 * Sound types of the mod's blocks, made of vanilla sound events.
 */
public class SoundTypeLibrary {
    /** The hive blocks: a vanilla step sound for every action, softer and lower. */
    public static final SoundType HIVE_SOUNDS = new SoundType(0.8F, 0.6F, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_);
}
