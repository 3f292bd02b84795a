/*
 * Registers eight sound events through one helper. Each is keyed by a dotted name that serves both
 * as its registry path and as the SoundEvent's own id under the mod's namespace, so
 * ENTITY_EXPLOSION becomes fightordiemutations:entity.explosion.
 */
package net.peltevo.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.peltevo.FightOrDieMutations;

public class SoundRegistry {
    /**
     * This must stay above the entries, because register() reads SOUND_EVENTS while those static
     * fields initialise, and a null here would make class initialisation fail.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, FightOrDieMutations.MODID);

    public static final RegistryObject<SoundEvent> ENTITY_ASSIMILATED_ADVENTURER_AMBIENT = register("entity.assimilated_adventurer.ambient");
    public static final RegistryObject<SoundEvent> ENTITY_ASSIMILATED_COW_AMBIENT = register("entity.assimilated_cow.ambient");
    public static final RegistryObject<SoundEvent> ENTITY_ASSIMILATED_PIG_AMBIENT = register("entity.assimilated_pig.ambient");
    public static final RegistryObject<SoundEvent> ENTITY_ASSIMILATED_SHEEP_AMBIENT = register("entity.assimilated_sheep.ambient");
    public static final RegistryObject<SoundEvent> ENTITY_ASSIMILATED_HURT = register("entity.assimilated.hurt");
    public static final RegistryObject<SoundEvent> ASSIMILATED_ANIMAL_AMBIENT = register("entity.assimilated_animal.ambient");
    public static final RegistryObject<SoundEvent> HUMANOID_DEATH = register("entity.humanoid.death");
    public static final RegistryObject<SoundEvent> ENTITY_EXPLOSION = register("entity.explosion");

    /**
     * The lambda captures name and runs only when the register fires. Registering the same name
     * twice makes the DeferredRegister throw.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(FightOrDieMutations.MODID, name)));
    }
}
