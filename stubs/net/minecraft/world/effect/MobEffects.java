// Stand-in for the host (Minecraft 1.20.1): the vanilla effects the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 0x4E9331);
}
