/*
 * Registers the eight entity types and holds PARASITES, the set shared by every Mutated. Each
 * builder pairs a constructor reference with a category, passes two floats to m_20699_, and gives
 * m_20712_ the same id string that the register uses. Seven types are MONSTER living mobs, which
 * get their attributes in FightOrDieMutations. SCREEN_SHAKE is MISC and is spawned by
 * ScreenShakeEntity.ScreenShake.
 */
package net.peltevo.registry;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.peltevo.FightOrDieMutations;
import net.peltevo.entity.custom.AssimilatedAdventurerEntity;
import net.peltevo.entity.custom.AssimilatedAdventurerHeadEntity;
import net.peltevo.entity.custom.AssimilatedCowEntity;
import net.peltevo.entity.custom.AssimilatedCowHeadEntity;
import net.peltevo.entity.custom.AssimilatedPigEntity;
import net.peltevo.entity.custom.AssimilatedSheepEntity;
import net.peltevo.entity.custom.ShillerEntity;
import net.peltevo.extra.ScreenShakeEntity;

public class EntityRegistry {
    /**
     * Declared before the entries because static fields initialise top to bottom and each entry
     * registers through this field.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, FightOrDieMutations.MODID);

    /**
     * The live parasites, which the hive blocks and the bursts spare. Every Mutated adds itself when
     * it is made; entities are held weakly, so the set keeps none alive.
     */
    public static final Set<Entity> PARASITES = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /**
     * For every type here, the registry name and the string given to m_20712_ are the same.
     */
    public static final RegistryObject<EntityType<AssimilatedAdventurerEntity>> ASSIMILATED_ADVENTURER = ENTITY_TYPES.register("assimilated_adventurer",
            () -> EntityType.Builder.m_20704_(AssimilatedAdventurerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("assimilated_adventurer"));
    public static final RegistryObject<EntityType<AssimilatedCowEntity>> ASSIMILATED_COW = ENTITY_TYPES.register("assimilated_cow",
            () -> EntityType.Builder.m_20704_(AssimilatedCowEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.4F).m_20712_("assimilated_cow"));
    public static final RegistryObject<EntityType<AssimilatedPigEntity>> ASSIMILATED_PIG = ENTITY_TYPES.register("assimilated_pig",
            () -> EntityType.Builder.m_20704_(AssimilatedPigEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F).m_20712_("assimilated_pig"));
    public static final RegistryObject<EntityType<AssimilatedSheepEntity>> ASSIMILATED_SHEEP = ENTITY_TYPES.register("assimilated_sheep",
            () -> EntityType.Builder.m_20704_(AssimilatedSheepEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.3F).m_20712_("assimilated_sheep"));
    public static final RegistryObject<EntityType<ShillerEntity>> SHILLER = ENTITY_TYPES.register("shiller",
            () -> EntityType.Builder.m_20704_(ShillerEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 0.4F).m_20712_("shiller"));
    public static final RegistryObject<EntityType<AssimilatedAdventurerHeadEntity>> ASSIMILATED_ADVENTURER_HEAD = ENTITY_TYPES.register("assimilated_adventurer_head",
            () -> EntityType.Builder.m_20704_(AssimilatedAdventurerHeadEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 0.5F).m_20712_("assimilated_adventurer_head"));
    public static final RegistryObject<EntityType<AssimilatedCowHeadEntity>> ASSIMILATED_COW_HEAD = ENTITY_TYPES.register("assimilated_cow_head",
            () -> EntityType.Builder.m_20704_(AssimilatedCowHeadEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 0.6F).m_20712_("assimilated_cow_head"));
    /**
     * Both floats are zero. As a plain Entity it needs no attributes, so it is absent from
     * registerAttributes.
     */
    public static final RegistryObject<EntityType<ScreenShakeEntity>> SCREEN_SHAKE = ENTITY_TYPES.register("screen_shake",
            () -> EntityType.Builder.m_20704_(ScreenShakeEntity::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("screen_shake"));
}
