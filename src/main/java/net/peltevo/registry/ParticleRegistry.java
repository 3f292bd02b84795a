/*
 * Registers two particle types that carry no options, under the mod's namespace.
 */
package net.peltevo.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.peltevo.FightOrDieMutations;

public class ParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, FightOrDieMutations.MODID);

    /**
     * The constructor's true is ParticleType's override-limiter flag, set the same way for both
     * particle types.
     */
    public static final RegistryObject<SimpleParticleType> GUTS = PARTICLE_TYPES.register("guts", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> POISON_PUFF = PARTICLE_TYPES.register("poison_puff", () -> new SimpleParticleType(true));
}
