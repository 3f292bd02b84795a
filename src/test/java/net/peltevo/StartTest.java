/*
 * JUnit check that runs once Started.start() has finished. It verifies that each RegistryObject
 * resolves to the object stored under its id in the matching Forge registry. It also checks that
 * each of the seven living types has default attributes and lands in EntityRegistry.PARASITES when
 * constructed, and that the two config specs were registered in FightOrDieMutations' order, SERVER
 * first. An entry added to a registry class but not listed here goes unchecked.
 */
package net.peltevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import net.peltevo.config.FightOrDieMutationsConfig;
import net.peltevo.registry.BlockRegistry;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.ParticleRegistry;
import net.peltevo.registry.SoundRegistry;

class StartTest {
    @Test
    void startRegistersEveryBlockEntityEffectSoundParticleAttributesAndConfig() {
        Started.start();
        assertRegistered(ForgeRegistries.BLOCKS, List.of(BlockRegistry.BLOOD_SPLASH1, BlockRegistry.BLOOD_SPLASH2, BlockRegistry.HIVE_BLOCK, BlockRegistry.HIVE_BLOOM, BlockRegistry.HIVE_TUNNEL));
        assertRegistered(ForgeRegistries.MOB_EFFECTS, List.of(EffectRegistry.HIVE_SICKNESS, EffectRegistry.GERMILIS));
        assertRegistered(ForgeRegistries.SOUND_EVENTS, List.of(SoundRegistry.ENTITY_ASSIMILATED_ADVENTURER_AMBIENT, SoundRegistry.ENTITY_ASSIMILATED_COW_AMBIENT,
                SoundRegistry.ENTITY_ASSIMILATED_PIG_AMBIENT, SoundRegistry.ENTITY_ASSIMILATED_SHEEP_AMBIENT, SoundRegistry.ENTITY_ASSIMILATED_HURT,
                SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT, SoundRegistry.HUMANOID_DEATH, SoundRegistry.ENTITY_EXPLOSION));
        assertRegistered(ForgeRegistries.PARTICLE_TYPES, List.of(ParticleRegistry.GUTS, ParticleRegistry.POISON_PUFF));
        // SCREEN_SHAKE stays out of this list because it is not a LivingEntity type. It is checked
        // for registration on its own, not for attributes or PARASITES.
        List<RegistryObject<? extends EntityType<? extends LivingEntity>>> living = List.of(EntityRegistry.ASSIMILATED_ADVENTURER, EntityRegistry.ASSIMILATED_COW,
                EntityRegistry.ASSIMILATED_PIG, EntityRegistry.ASSIMILATED_SHEEP, EntityRegistry.SHILLER, EntityRegistry.ASSIMILATED_ADVENTURER_HEAD, EntityRegistry.ASSIMILATED_COW_HEAD);
        assertRegistered(ForgeRegistries.ENTITY_TYPES, living);
        assertRegistered(ForgeRegistries.ENTITY_TYPES, List.of(EntityRegistry.SCREEN_SHAKE));
        for (RegistryObject<? extends EntityType<? extends LivingEntity>> type : living) {
            assertTrue(DefaultAttributes.m_22301_(type.get()), type.getId() + " has attributes");
            // Constructing one entity with m_20615_ must be enough to add it to PARASITES, as
            // Mutated's constructor does. The level comes from Started.level.
            assertTrue(EntityRegistry.PARASITES.contains(type.get().m_20615_(Started.level(Blocks.f_50069_))), type.getId() + " is a parasite");
        }
        List<ModConfig> configs = ModLoadingContext.get().getConfigs();
        // Compares the specs in registration order, so swapping the two registerConfig calls fails
        // here. The type check below covers only the first config.
        assertEquals(List.of(FightOrDieMutationsConfig.SERVER_SPEC, FightOrDieMutationsConfig.DATAGEN_SPEC), configs.stream().map(ModConfig::getSpec).toList());
        assertEquals(ModConfig.Type.SERVER, configs.get(0).getType());
    }

    /**
     * Fails, with the id as the message, for an entry that the registry holds under a different id
     * than its RegistryObject's.
     */
    private static void assertRegistered(IForgeRegistry<?> registry, List<? extends RegistryObject<?>> objects) {
        for (RegistryObject<?> object : objects) assertEquals(object.get(), registry.getValue(object.getId()), object.getId().toString());
    }
}
