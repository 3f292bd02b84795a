// Stand-in for the host (Minecraft 1.20.1): the vanilla sound events the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** A vanilla step sound. */
    public static final SoundEvent f_12614_ = SoundEvent.m_262824_(new ResourceLocation("step"));
}
