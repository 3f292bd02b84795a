/*
 * Checks the mod's hive blocks on floors built by Started: the shape, render and sound of the
 * blood splashes, and what each hive block does to entities that step on it. Stepping is driven by
 * ticking a player on the floor or by calling the step method directly, and chance-based results
 * are counted over many tries and checked against a range. The tunnel test also saves the level's
 * data and reopens the same folder to check that the score persisted. assertFlammable gives one
 * shared check of fire values for each hive block.
 */
package net.peltevo.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.peltevo.Started;
import net.peltevo.entity.custom.ShillerEntity;
import net.peltevo.registry.BlockRegistry;
import net.peltevo.registry.EffectRegistry;
import net.peltevo.registry.EntityRegistry;
import net.peltevo.registry.WorldDataRegistry;

class HiveBlocksTest {
    /**
     * Every shape, step and fire call uses this position, which in a level from Started is one of
     * the floor blocks.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    @Test
    void bloodSplashesAreFlatModelsWithoutCollisionOrOcclusionAndGrassSound() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        for (Block block : List.of(BlockRegistry.BLOOD_SPLASH1.get(), BlockRegistry.BLOOD_SPLASH2.get())) {
            BlockState state = block.m_49966_();
            // The bounds of the shape are checked instead of the shape itself: 0 to 0.875 on x and
            // z and 0 to 0.0625 on y, a flat 14/16 by 1/16 slab.
            AABB shape = state.m_60808_(level, ORIGIN).m_83215_();
            assertEquals(List.of(0.0, 0.0, 0.0, 0.875, 0.0625, 0.875), List.of(shape.f_82288_, shape.f_82289_, shape.f_82290_, shape.f_82291_, shape.f_82292_, shape.f_82293_));
            assertEquals(RenderShape.MODEL, state.m_60799_());
            assertTrue(state.m_60812_(level, ORIGIN).m_83281_());
            assertFalse(state.m_60815_());
            assertEquals(SoundType.f_56740_, state.m_60827_());
        }
    }

    @Test
    void hiveBlockSickensALivingNonParasiteThatWalksOnItOnce() {
        ServerLevel level = Started.level(BlockRegistry.HIVE_BLOCK.get());
        Player player = Started.player(level, 0.5, 0.5);
        // At (3.5, 3.5) the shiller also stands on the hive floor, so the assert that it has no
        // sickness shows the block spares it rather than it never stepping.
        ShillerEntity shiller = Started.spawn(level, EntityRegistry.SHILLER.get(), 3.5, 3.5);
        shiller.m_21557_(true);
        Started.tick(level, 5);
        int left = player.m_21124_(EffectRegistry.HIVE_SICKNESS.get()).m_19557_();
        // The window 1191 to 1198 leaves out 1199 and 1200, so a duration renewed on any late tick
        // of the five fails, while one set on the first tick and counted down passes.
        assertTrue(left > 1190 && left < 1199, left + ": added on the first step, not refreshed after");
        // Amplifier 0 shows that repeated steps did not stack the effect.
        assertEquals(0, player.m_21124_(EffectRegistry.HIVE_SICKNESS.get()).m_19564_());
        assertFalse(shiller.m_21023_(EffectRegistry.HIVE_SICKNESS.get()));
        Block block = BlockRegistry.HIVE_BLOCK.get();
        // An area effect cloud is not a living entity; the call only has to finish without
        // throwing or giving an effect.
        block.m_141947_(level, ORIGIN, block.m_49966_(), new AreaEffectCloud(level, 0.5, 1, 0.5));
        assertFlammable(block, 15, 10);
    }

    @Test
    void hiveBloomHoldsWaterOnlyWhenWaterloggedBreaksAtOnceAndAddsGermilisOnAboutHalfTheSteps() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        HiveBloom bloom = (HiveBloom) BlockRegistry.HIVE_BLOOM.get();
        BlockState state = bloom.m_49966_();
        assertTrue(state.m_60819_().m_76178_());
        // Only the waterlogged state reports a fluid; the default state reports an empty one.
        assertFalse(state.m_61124_(HiveBloom.WATERLOGGED, true).m_60819_().m_76178_());
        assertEquals(0.0F, state.m_60800_(level, ORIGIN));
        assertEquals(PushReaction.DESTROY, state.m_60811_());
        // The bloom goes in the block above the floor, where the player's feet are, so standing
        // there counts as stepping on it.
        level.m_46597_(ORIGIN.m_7494_(), state);
        Player walker = Started.player(level, 0.5, 0.5);
        Started.tick(level, 2);
        assertTrue(walker.m_21023_(EffectRegistry.HIVE_SICKNESS.get()), "walking through it is a step");
        int germilis = 0;
        // A fresh player each round, so an effect left by an earlier step cannot be counted twice;
        // a fair half of 400 is 200, and the range 171 to 269 allows for chance.
        for (int i = 0; i < 400; i++) {
            Player player = Started.player(level, 0.5, 0.5);
            bloom.m_141947_(level, ORIGIN, state, player);
            assertTrue(player.m_21023_(EffectRegistry.HIVE_SICKNESS.get()));
            germilis += player.m_21023_(EffectRegistry.GERMILIS.get()) ? 1 : 0;
        }
        assertTrue(germilis > 170 && germilis < 270, germilis + " of 400 steps");
        ShillerEntity shiller = Started.spawn(level, EntityRegistry.SHILLER.get(), 0.5, 0.5);
        // Twenty steps give the chance roll many tries, so a parasite that is merely lucky would
        // rarely pass.
        for (int i = 0; i < 20; i++) bloom.m_141947_(level, ORIGIN, state, shiller);
        assertFalse(shiller.m_21023_(EffectRegistry.GERMILIS.get()) || shiller.m_21023_(EffectRegistry.HIVE_SICKNESS.get()));
        assertFlammable(bloom, 15, 10);
    }

    @Test
    void hiveTunnelSpawnsShillersUnderAirAndRaisesTheSavedScore() {
        // A named folder is used so the same world can be opened again from disk once its data is
        // saved.
        File world = new File(Started.start(), "tunnel");
        ServerLevel level = Started.level(world, BlockRegistry.HIVE_TUNNEL.get());
        BlockState tunnel = BlockRegistry.HIVE_TUNNEL.get().m_49966_();
        assertTrue(tunnel.m_60823_(), "asks for random ticks");
        // Random ticks are called directly 1000 times instead of waiting for the level to pick the
        // block; 380 to 520 spawns means roughly 40 to 50 percent of calls spawn.
        for (int i = 0; i < 1000; i++) tunnel.m_222972_(level, ORIGIN, level.f_46441_);
        // No players or other mobs are added here, so every entity in the box comes from the
        // tunnel.
        List<Entity> shillers = level.m_45933_(null, new AABB(-8, -8, -8, 8, 8, 8));
        assertTrue(shillers.size() > 380 && shillers.size() < 520, shillers.size() + " spawns");
        for (Entity shiller : shillers) {
            assertEquals(EntityRegistry.SHILLER.get(), shiller.m_6095_());
            // All spawns land at (0.5, 1.0, 0.5), the centre of the block above the tunnel at the
            // origin.
            assertEquals(List.of(0.5, 1.0, 0.5), List.of(shiller.m_20185_(), shiller.m_20186_(), shiller.m_20189_()));
        }
        int score = WorldDataRegistry.getWorldDataRegistry(level).getScore();
        // With about 450 spawns, 66 to 159 points means the score does not rise by one for every
        // spawn.
        assertTrue(score > 65 && score < 160, score + " points");
        // The level's data storage is saved before a second ServerLevel opens the same folder, so
        // the read that follows comes from disk.
        level.m_8895_().m_78151_();
        assertEquals(score, WorldDataRegistry.getWorldDataRegistry(new ServerLevel(world)).getScore());
        assertFlammable(BlockRegistry.HIVE_TUNNEL.get(), 10, 5);
    }

    @Test
    void hiveTunnelUnderAnotherBlockSpawnsNothing() {
        ServerLevel level = Started.level(BlockRegistry.HIVE_TUNNEL.get());
        // Covering the tunnel is the only change from the spawning test.
        level.m_46597_(ORIGIN.m_7494_(), Blocks.f_50069_.m_49966_());
        for (int i = 0; i < 200; i++) BlockRegistry.HIVE_TUNNEL.get().m_49966_().m_222972_(level, ORIGIN, level.f_46441_);
        assertTrue(level.m_45933_(null, new AABB(-8, -8, -8, 8, 8, 8)).isEmpty());
        // No spawns also means no score, so the score only rises with a spawn.
        assertEquals(0, WorldDataRegistry.getWorldDataRegistry(level).getScore());
    }

    /**
     * The level is passed as null, so these checks only pass if the block's fire methods do not
     * read the level.
     */
    private static void assertFlammable(Block block, int flammability, int spread) {
        BlockState state = block.m_49966_();
        assertTrue(block.isFlammable(state, null, ORIGIN, Direction.UP));
        assertEquals(flammability, block.getFlammability(state, null, ORIGIN, Direction.UP));
        assertEquals(spread, block.getFireSpreadSpeed(state, null, ORIGIN, Direction.UP));
    }
}
