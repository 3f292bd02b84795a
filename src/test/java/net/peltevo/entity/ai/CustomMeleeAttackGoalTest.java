/*
 * Checks the melee goal shared by the shiller and both heads. Each type gets two levels with one
 * mob and one player, one close and one far, ticked once. The close player must lose health, the
 * far one must not, both mobs must report aggression, and the far mob must move. Removing the far
 * target must then end its aggression on the next tick.
 */
package net.peltevo.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.peltevo.Started;
import net.peltevo.entity.categories.Mutated;
import net.peltevo.registry.EntityRegistry;

class CustomMeleeAttackGoalTest {
    @Test
    void shillerAndHeadsHitATargetWithinReachAndNotOneBeyondWhileAggressive() {
        Started.start();
        for (EntityType<? extends Mutated> type : List.of(EntityRegistry.SHILLER.get(), EntityRegistry.ASSIMILATED_ADVENTURER_HEAD.get(), EntityRegistry.ASSIMILATED_COW_HEAD.get())) {
            // Separate levels keep the near mob from choosing or reaching the far player, and the
            // other way round.
            ServerLevel level = Started.level(Blocks.f_50069_), other = Started.level(Blocks.f_50069_);
            Mutated near = Started.spawn(level, type, 0.5, 0.5), far = Started.spawn(other, type, 0.5, 0.5);
            // The near target is 0.5 blocks from its mob on x and the far one 4.5 blocks, so the
            // goal's reach falls between the two.
            Player nearTarget = Started.player(level, 1.0, 0.5), farTarget = Started.player(other, 5.0, 0.5);
            near.m_6710_(nearTarget);
            far.m_6710_(farTarget);
            Started.tick(level, 1);
            Started.tick(other, 1);
            assertTrue(nearTarget.m_21223_() < 20.0F, type + " hits within reach");
            // 20 is a fresh player's full health, so equal health means no hit landed.
            assertEquals(20.0F, farTarget.m_21223_(), type + " does not hit beyond reach");
            assertTrue(near.m_5912_() && far.m_5912_(), "aggressive while attacking");
            assertTrue(far.m_20185_() > 0.5, "moves to its target");
            // The target is removed from the level, and the next tick must clear aggression.
            farTarget.m_146870_();
            Started.tick(other, 1);
            assertFalse(far.m_5912_(), "not aggressive after");
        }
    }
}
