/*
 * Checks the assimilated adventurer: its config health and damage, and its name and held item at
 * spawn, using config lists set and then cleared in finally. It also checks block breaking under
 * the mob griefing rule, axe hits on a raised shield, the rare leap and door opening. Each test
 * spawns the mob on a floor from Started and drives it by ticking, by a direct call or by a target
 * player placed a few blocks away along x.
 */
package net.peltevo.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.peltevo.Started;
import net.peltevo.config.FightOrDieMutationsConfig;
import net.peltevo.registry.EntityRegistry;

class AssimilatedAdventurerEntityTest {
    @Test
    void spawnsWithConfigHealthDamageNameAndTheItemWhoseRollSucceeds() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        AssimilatedAdventurerEntity adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5);
        // A delta of 0.0 requires the health to equal the config value exactly.
        assertEquals(FightOrDieMutationsConfig.SERVER.mutated_player_health.get(), adventurer.m_21223_(), 0.0);
        assertEquals(FightOrDieMutationsConfig.SERVER.mutated_player_damage.get(), adventurer.m_21133_(Attributes.f_22281_));
        // Entries take the form item id, a bar, and a number; the asserts require the entry with
        // 150 to end in the main hand, while one with 0 does not.
        List<String> items = List.of("minecraft:iron_axe|150", "minecraft:iron_sword|0");
        FightOrDieMutationsConfig.DATAGEN.mutated_player_items.set(items);
        FightOrDieMutationsConfig.DATAGEN.name.set(List.of("Zed"));
        try {
            // The spawn setup is called directly with null group data and null tag, running the
            // config name and item pass again on the live mob.
            adventurer.m_6518_(level, level.m_6436_(adventurer.m_20183_()), MobSpawnType.NATURAL, null, null);
            assertEquals("Zed", adventurer.m_7770_().m_6111_());
            assertTrue(adventurer.m_21205_().m_150930_(Items.f_42386_));
            // A custom name set before the second setup must survive it, so the config name only
            // goes to an unnamed mob.
            adventurer.m_6593_(Component.m_130674_("Named"));
            FightOrDieMutationsConfig.DATAGEN.mutated_player_items.set(List.of("minecraft:iron_axe|0"));
            // With only a 0 entry the hand comes back empty, so the setup also clears an item
            // given by an earlier pass.
            adventurer.m_6518_(level, level.m_6436_(adventurer.m_20183_()), MobSpawnType.NATURAL, null, null);
            assertEquals("Named", adventurer.m_7770_().m_6111_());
            assertTrue(adventurer.m_21205_().m_41619_());
        } finally {
            // Cleared in finally so a failed assert still leaves later tests with the default
            // lists.
            FightOrDieMutationsConfig.DATAGEN.mutated_player_items.set(null);
            FightOrDieMutationsConfig.DATAGEN.name.set(null);
        }
    }

    @Test
    void breaksSofterBlocksItBumpsIntoWhileChasingWithAPickaxeOnlyWhenMobGriefingIsOn() {
        for (boolean griefing : List.of(true, false)) {
            ServerLevel level = Started.level(Blocks.f_50080_);
            // Sets the game rule to this round's value; null is passed where a server would be
            // notified.
            level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(griefing, null);
            // Both blocks sit at x = 1 on the way to the target at x = 6.5; the soft one in row z
            // = 0 and the hard one in row z = 1.
            BlockPos soft = new BlockPos(1, 1, 0), hard = new BlockPos(1, 1, 1);
            level.m_46597_(soft, Blocks.f_50069_.m_49966_());
            level.m_46597_(hard, Blocks.f_50080_.m_49966_());
            // z = 0.9 puts the mob near the edge between the two rows, so it can touch both blocks
            // as it chases.
            AssimilatedAdventurerEntity adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.9);
            adventurer.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
            adventurer.m_6710_(Started.player(level, 6.5, 0.9));
            // 1200 ticks gives the mob ample time to reach, hit and break a block before the
            // check.
            Started.tick(level, 1200);
            // Air at the soft position is expected only when griefing is on; the hard block must
            // survive in both rounds.
            assertEquals(griefing, level.m_8055_(soft).m_60795_(), "soft block broken");
            assertFalse(level.m_8055_(hard).m_60795_(), "hard block kept");
        }
    }

    @Test
    void hitWithAnAxeKnocksBackAndSometimesDisablesARaisedShield() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        AssimilatedAdventurerEntity adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5);
        int disabled = 0;
        // 200 rounds of two hits each; the flag raised picks the held item, while the shield is
        // raised in both hits.
        for (int i = 0; i < 200; i++) {
            for (boolean raised : List.of(true, false)) {
                adventurer.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(raised ? Items.f_42386_ : Items.f_42383_));
                Player player = Started.player(level, 1.5, 0.5);
                player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
                player.m_6672_(InteractionHand.OFF_HAND);
                adventurer.m_7327_(player);
                // A nonzero x velocity shows knockback, and health under 20 shows the hit did
                // damage.
                assertTrue(player.m_20184_().f_82479_ != 0 && player.m_21223_() < 20);
                // A disabled shield shows up as a cooldown on the shield item in the player's
                // cooldowns.
                boolean cooling = player.m_36335_().m_41519_(Items.f_42740_);
                assertTrue(raised || !cooling, "only an axe disables a shield");
                disabled += cooling ? 1 : 0;
            }
        }
        // 26 to 79 disables over 200 axe hits is roughly 13 to 40 percent.
        assertTrue(disabled > 25 && disabled < 80, disabled + " of 200 axe hits");
    }

    @Test
    void rareLeapLiftsTheAdventurerAndRaisesLeaping() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        AssimilatedAdventurerEntity adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5);
        adventurer.m_6710_(Started.player(level, 3.5, 0.5));
        Started.tick(level, 1);
        // Up to 2000 ticks; the mob is put back at its start before each one so chasing never
        // brings it into plain melee, and the loop stops once a leap begins.
        for (int i = 0; i < 2000 && !adventurer.isLeaping(); i++) {
            adventurer.m_6027_(0.5, 1, 0.5);
            Started.tick(level, 1);
        }
        assertTrue(adventurer.isLeaping());
        // The floor's top is at y = 1, so above 1.2 means it has left the ground.
        assertTrue(adventurer.m_20186_() > 1.2, "in the air");
    }

    @Test
    void opensADoorItBumpsIntoWithAnArmSwing() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        BlockPos door = new BlockPos(1, 1, 0);
        // The door is placed in the block straight between the mob and its target at x = 6.5.
        level.m_46597_(door, Blocks.f_50154_.m_49966_());
        AssimilatedAdventurerEntity adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5);
        adventurer.m_6710_(Started.player(level, 6.5, 0.5));
        for (int i = 0; i < 40 && !DoorBlock.m_52815_(level.m_8055_(door)); i++) Started.tick(level, 1);
        assertTrue(DoorBlock.m_52815_(level.m_8055_(door)));
        // The swing flag must still be set on the tick the door is found open.
        assertTrue(adventurer.f_20911_);
    }
}
