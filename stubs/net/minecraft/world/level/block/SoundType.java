// Stand-in for the host (Minecraft 1.20.1): the sounds of a block (no sound is played here).
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_);

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
    }
}
