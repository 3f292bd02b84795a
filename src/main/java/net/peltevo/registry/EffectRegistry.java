/*
 * Registers two harmful mob effects under the mod's namespace. Neither effect adds behaviour of
 * its own.
 */
package net.peltevo.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.peltevo.FightOrDieMutations;

public class EffectRegistry {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, FightOrDieMutations.MODID);

    /**
     * The empty braces make an anonymous subclass of MobEffect, and the int is the effect's colour
     * as 0xRRGGBB.
     */
    public static final RegistryObject<MobEffect> HIVE_SICKNESS = MOB_EFFECTS.register("hive_sickness", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x6B2E5F) {});
    public static final RegistryObject<MobEffect> GERMILIS = MOB_EFFECTS.register("germilis", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8FA33B) {});
}
