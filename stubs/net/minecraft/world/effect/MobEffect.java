// Stand-in for the host (Minecraft 1.20.1): a status effect (its work over time is not run here).
package net.minecraft.world.effect;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }
}
