/*
 * Checks that changed server config values reach mobs spawned after the mod starts again. It
 * raises four values by 7, starts the mod in a new world folder, and reads the health or attack
 * damage of four assimilated mobs. The finally block clears the values and starts the mod once
 * more, so later tests see the defaults, and the last assert checks that the adventurer's health
 * is back to default.
 */
package net.peltevo.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.ForgeStart;
import net.minecraftforge.common.ForgeConfigSpec;
import net.peltevo.FightOrDieMutations;
import net.peltevo.Started;
import net.peltevo.registry.EntityRegistry;

class FightOrDieMutationsConfigTest {
    @Test
    void changedServerValuesAreWhatTheNextStartedMobsGet() throws ReflectiveOperationException {
        ForgeConfigSpec.DoubleValue[] values = {FightOrDieMutationsConfig.SERVER.mutated_player_health, FightOrDieMutationsConfig.SERVER.mutated_cow_damage,
                FightOrDieMutationsConfig.SERVER.mutated_pig_health, FightOrDieMutationsConfig.SERVER.mutated_sheep_damage};
        // Each value becomes its default plus 7; the asserts below then imply defaults of 30 and
        // 20 health and 4 and 3 damage, for example 37 − 7 = 30 for the adventurer.
        for (ForgeConfigSpec.DoubleValue value : values) value.set(value.getDefault() + 7.0D);
        try {
            // The mod is started again in its own folder so the raised values are read by a fresh
            // start.
            ServerLevel level = ForgeStart.start(FightOrDieMutations.class, new File(Started.start(), "restarted"));
            Monster adventurer = Started.spawn(level, EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5);
            Monster cow = Started.spawn(level, EntityRegistry.ASSIMILATED_COW.get(), 0.5, 0.5);
            Monster pig = Started.spawn(level, EntityRegistry.ASSIMILATED_PIG.get(), 0.5, 0.5);
            Monster sheep = Started.spawn(level, EntityRegistry.ASSIMILATED_SHEEP.get(), 0.5, 0.5);
            assertEquals(37.0F, adventurer.m_21223_());
            assertEquals(11.0D, cow.m_21133_(Attributes.f_22281_));
            assertEquals(27.0F, pig.m_21223_());
            assertEquals(10.0D, sheep.m_21133_(Attributes.f_22281_));
        } finally {
            // Values are cleared and the mod started again even when an assert fails, so the
            // raised numbers do not leak into other test classes.
            for (ForgeConfigSpec.DoubleValue value : values) value.set(null);
            ForgeStart.start(FightOrDieMutations.class, new File(Started.start(), "defaults"));
        }
        // 30 is the adventurer's default health, 37 minus the added 7.
        assertEquals(30.0F, Started.spawn(Started.level(Blocks.f_50069_), EntityRegistry.ASSIMILATED_ADVENTURER.get(), 0.5, 0.5).m_21223_());
    }
}
