/*
 * Checks the assimilated mobs: what happens when they die, the animation each picks, and their
 * sounds. deathOutcomes kills one mob per fresh level 300 times and names each death by what it
 * left behind: a head, nothing, or a burst with zero or three new shillers. While doing so it
 * checks that each burst comes with one cloud, a screen shake, an effect on the player and blood
 * splashes on solid ground. animation runs the mob's first GeckoLib controller once and returns
 * the animation it chose.
 */
package net.peltevo.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.peltevo.Started;
import net.peltevo.entity.categories.Mutated;
import net.peltevo.extra.ScreenShakeEntity;
import net.peltevo.registry.BlockRegistry;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.SoundRegistry;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;

class AssimilatedMobsTest {
    @Test
    void deathsGiveEveryOutcomeTheirCodeHas() {
        Started.start();
        assertEquals(Set.of("nothing", "burst", "burst with 3 shillers", "head"), deathOutcomes(EntityRegistry.ASSIMILATED_ADVENTURER.get(), EntityRegistry.ASSIMILATED_ADVENTURER_HEAD.get()));
        assertEquals(Set.of("nothing", "burst", "burst with 3 shillers", "head"), deathOutcomes(EntityRegistry.ASSIMILATED_COW.get(), EntityRegistry.ASSIMILATED_COW_HEAD.get()));
        assertEquals(Set.of("nothing", "burst", "burst with 3 shillers"), deathOutcomes(EntityRegistry.ASSIMILATED_PIG.get(), null));
        assertEquals(Set.of("nothing", "burst", "burst with 3 shillers"), deathOutcomes(EntityRegistry.ASSIMILATED_SHEEP.get(), null));
    }

    private static Set<String> deathOutcomes(EntityType<? extends Mutated> type, EntityType<?> head) {
        Set<String> outcomes = new HashSet<>();
        // 300 tries make a rare outcome likely to show: one with 2 percent odds is missed with
        // chance 0.98^300, about 0.002.
        for (int i = 0; i < 300; i++) {
            ServerLevel level = Started.level(Blocks.f_50069_);
            Mutated mob = Started.spawn(level, type, 0.5, 0.5);
            Player player = Started.player(level, 2.5, 0.5);
            Started.player(level, -1.5, 0.5);
            // This shiller exists before the death; it is the one subtracted when counting new
            // shillers.
            ShillerEntity parasite = Started.spawn(level, EntityRegistry.SHILLER.get(), 0.5, 2.5);
            // Damage of 1000 from a player attack is enough to kill the mob in one hit.
            mob.m_6469_(player.m_269291_().m_269075_(player), 1000.0F);
            assertTrue(mob.m_21224_());
            List<Entity> spawned = level.m_45933_(null, new AABB(-8, -8, -8, 8, 8, 8));
            // The minus one removes the parasite spawned above, leaving only shillers made by the
            // death.
            long shillers = spawned.stream().filter(e -> e.m_6095_() == EntityRegistry.SHILLER.get()).count() - 1;
            // For pig and sheep the head type is null, and their expected sets hold no head
            // outcome.
            boolean heads = spawned.stream().anyMatch(e -> e.m_6095_() == head);
            boolean burst = player.m_21023_(MobEffects.f_19614_);
            assertFalse(parasite.m_21023_(MobEffects.f_19614_), "parasites are spared");
            assertEquals(burst, player.m_21023_(EffectRegistry.HIVE_SICKNESS.get()));
            // Exactly one area effect cloud for a burst, and none without one.
            assertEquals(burst ? 1 : 0, spawned.stream().filter(e -> e instanceof AreaEffectCloud).count(), "one cloud a burst");
            // The shake entity must sit at exactly the dead mob's position, distance 0.
            assertEquals(burst, spawned.stream().anyMatch(e -> e instanceof ScreenShakeEntity shake && shake.m_20182_().m_82554_(mob.m_20182_()) == 0));
            int splashes = 0;
            // The scan covers x and z from -3 to 3 and y from 0 to 2: 7 × 3 × 7 = 147 positions.
            for (BlockPos pos : BlockPos.m_121976_(-3, 0, -3, 3, 2, 3)) {
                if (level.m_8055_(pos).m_60734_() == BlockRegistry.BLOOD_SPLASH1.get() || level.m_8055_(pos).m_60734_() == BlockRegistry.BLOOD_SPLASH2.get()) {
                    assertEquals(Blocks.f_50069_, level.m_8055_(pos.m_7918_(0, -1, 0)).m_60734_(), "splash on a solid block");
                    splashes++;
                }
            }
            // Splashes without a burst fail, so only a burst leaves blood.
            assertTrue(burst || splashes == 0);
            // A head takes priority over a burst; any new shiller count other than 0 or 3 becomes
            // its own label and then fails the set check.
            outcomes.add(heads ? "head" : !burst ? "nothing" : shillers == 3 ? "burst with 3 shillers" : shillers == 0 ? "burst" : "shillers " + shillers);
        }
        return outcomes;
    }

    @Test
    void animatedMobsPickWalkTargetDeathAndIdleAsTheirCodeSays() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        for (EntityType<? extends Mutated> type : List.of(EntityRegistry.ASSIMILATED_COW.get(), EntityRegistry.ASSIMILATED_PIG.get(), EntityRegistry.ASSIMILATED_SHEEP.get())) {
            Mutated mob = Started.spawn(level, type, 0.5, 0.5);
            // The type's string form is the prefix of every animation name expected below.
            String name = type.toString();
            assertEquals(RawAnimation.begin().thenLoop(name + "_idle"), animation(mob, false));
            assertEquals(RawAnimation.begin().thenLoop(name + "_walk"), animation(mob, true));
            // With the aggressive flag set, the target loop replaces the walk.
            mob.m_21561_(true);
            assertEquals(RawAnimation.begin().thenLoop(name + "_target"), animation(mob, true));
            mob.m_6469_(mob.m_269291_().m_269264_(), 1000.0F);
            // Just after a killing blow, a moving mob still shows the target loop; only the still
            // state below plays death once instead of looping.
            assertEquals(RawAnimation.begin().thenLoop(name + "_target"), animation(mob, true));
            assertEquals(RawAnimation.begin().thenPlay(name + "_death"), animation(mob, false));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RawAnimation animation(Mutated mob, boolean moving) {
        GeoAnimatable animatable = (GeoAnimatable) mob;
        // Takes the first controller in the map's iteration order for the manager under the
        // entity's id, so the test depends on that controller being the one that picks these
        // animations.
        AnimationController controller = animatable.getAnimatableInstanceCache().getManagerForId(mob.m_19879_()).getAnimationControllers().values().iterator().next();
        // One process call with a zeroed animation state and only the moving flag set decides the
        // current animation.
        controller.process(new AnimationState<>(animatable, 0, 0, 0, moving));
        return controller.getCurrentRawAnimation();
    }

    @Test
    void eachMobHasItsOwnSounds() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        AssimilatedAdventurerEntity adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5);
        AssimilatedCowEntity cow = Started.spawn(level, EntityRegistry.ASSIMILATED_COW.get(), 0.5, 0.5);
        AssimilatedPigEntity pig = Started.spawn(level, EntityRegistry.ASSIMILATED_PIG.get(), 0.5, 0.5);
        AssimilatedSheepEntity sheep = Started.spawn(level, EntityRegistry.ASSIMILATED_SHEEP.get(), 0.5, 0.5);
        assertEquals(List.of(SoundRegistry.ENTITY_ASSIMILATED_ADVENTURER_AMBIENT.get(), SoundRegistry.ENTITY_ASSIMILATED_COW_AMBIENT.get(), SoundRegistry.ENTITY_ASSIMILATED_PIG_AMBIENT.get(), SoundRegistry.ENTITY_ASSIMILATED_SHEEP_AMBIENT.get()),
                List.of(adventurer.m_7515_(), cow.m_7515_(), pig.m_7515_(), sheep.m_7515_()));
        // Only the adventurer has its own death sound; the three animals share one, and it is the
        // shared animal ambient sound.
        assertEquals(List.of(SoundRegistry.HUMANOID_DEATH.get(), SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT.get(), SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT.get(), SoundRegistry.ASSIMILATED_ANIMAL_AMBIENT.get()),
                List.of(adventurer.m_5592_(), cow.m_5592_(), pig.m_5592_(), sheep.m_5592_()));
        // The hurt sound is the same for all four and is read with a null damage source.
        assertEquals(List.of(SoundRegistry.ENTITY_ASSIMILATED_HURT.get(), SoundRegistry.ENTITY_ASSIMILATED_HURT.get(), SoundRegistry.ENTITY_ASSIMILATED_HURT.get(), SoundRegistry.ENTITY_ASSIMILATED_HURT.get()),
                List.of(adventurer.m_7975_(null), cow.m_7975_(null), pig.m_7975_(null), sheep.m_7975_(null)));
    }
}
