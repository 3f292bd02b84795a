// Stand-in for the host (Minecraft 1.20.1): the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_, SoundEvents.f_12614_);
    public final float f_56731_, f_56732_;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.f_56731_ = volume;
        this.f_56732_ = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public SoundEvent m_56776_() { return stepSound; }
}
