/*
 * Sets the mod up when Forge constructs it. Each DeferredRegister is handed to the mod event bus,
 * so its blocks, effects, sounds, particles and entity types are created when their registries
 * fire. registerAttributes is added to the same bus to give each living type its attributes. The
 * constructor also registers the two config specs and adds the camera-shake listener to the game
 * bus. All of this has to happen here, before the mod bus posts its registry events, or the
 * registers would miss them.
 */
package net.peltevo;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.peltevo.config.FightOrDieMutationsConfig;
import net.peltevo.entity.custom.AssimilatedAdventurerEntity;
import net.peltevo.entity.custom.AssimilatedAdventurerHeadEntity;
import net.peltevo.entity.custom.AssimilatedCowEntity;
import net.peltevo.entity.custom.AssimilatedCowHeadEntity;
import net.peltevo.entity.custom.AssimilatedPigEntity;
import net.peltevo.entity.custom.AssimilatedSheepEntity;
import net.peltevo.entity.custom.ShillerEntity;
import net.peltevo.extra.ScreenShakeEntity;
import net.peltevo.registry.BlockRegistry;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.ParticleRegistry;
import net.peltevo.registry.SoundRegistry;

@Mod(FightOrDieMutations.MODID)
public class FightOrDieMutations {
    /**
     * The namespace of every id the registries make, such as fightordiemutations:shiller, and the
     * prefix of the saved world data name.
     */
    public static final String MODID = "fightordiemutations";

    public FightOrDieMutations() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockRegistry.BLOCKS.register(modEventBus);
        EffectRegistry.MOB_EFFECTS.register(modEventBus);
        SoundRegistry.SOUND_EVENTS.register(modEventBus);
        ParticleRegistry.PARTICLE_TYPES.register(modEventBus);
        EntityRegistry.ENTITY_TYPES.register(modEventBus);
        // The attribute event fires after the entity types exist, so each get() inside
        // registerAttributes resolves.
        modEventBus.addListener(this::registerAttributes);

        // Registered before DATAGEN_SPEC. StartTest expects this order, with the SERVER type
        // first.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, FightOrDieMutationsConfig.SERVER_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FightOrDieMutationsConfig.DATAGEN_SPEC);

        // This goes on the game bus, not the mod bus, because ViewportEvent is posted there while
        // the camera is set up each frame.
        MinecraftForge.EVENT_BUS.addListener(ScreenShakeEntity::onComputeCameraAngles);
    }

    /**
     * Each of the seven living types gets the builder from its createAttributes, finished with
     * m_22265_. ScreenShakeEntity is not a living entity and needs none. A living type left out
     * here fails StartTest's DefaultAttributes check.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityRegistry.ASSIMILATED_ADVENTURER.get(), AssimilatedAdventurerEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.ASSIMILATED_COW.get(), AssimilatedCowEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.ASSIMILATED_PIG.get(), AssimilatedPigEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.ASSIMILATED_SHEEP.get(), AssimilatedSheepEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.SHILLER.get(), ShillerEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.ASSIMILATED_ADVENTURER_HEAD.get(), AssimilatedAdventurerHeadEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.ASSIMILATED_COW_HEAD.get(), AssimilatedCowHeadEntity.createAttributes().m_22265_());
    }
}
