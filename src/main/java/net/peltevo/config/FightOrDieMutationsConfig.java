/*
 * Builds two ForgeConfigSpec objects, each from its own builder. Constructing a holder class
 * defines its values on the builder, and build() then freezes them into the spec that
 * FightOrDieMutations registers: SERVER as a server config and DATAGEN as a common one. The
 * holders keep ConfigValue handles, which callers read with get(). Server groups its values into
 * one section per mob with push and pop, while Datagen defines two string lists at the top level.
 */
package net.peltevo.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's two configs: SERVER holds the mobs' health, damage and block breaking, DATAGEN the names
 * and items that assimilated adventurers spawn with.
 */
public class FightOrDieMutationsConfig {
    public static final Server SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Datagen DATAGEN;
    public static final ForgeConfigSpec DATAGEN_SPEC;

    static {
        // Each holder must be constructed before its build() call, or its values would be absent
        // from the spec.
        ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
        SERVER = new Server(serverBuilder);
        SERVER_SPEC = serverBuilder.build();
        ForgeConfigSpec.Builder datagenBuilder = new ForgeConfigSpec.Builder();
        DATAGEN = new Datagen(datagenBuilder);
        DATAGEN_SPEC = datagenBuilder.build();
    }

    public static class Server {
        public final ForgeConfigSpec.DoubleValue mutated_player_health;
        public final ForgeConfigSpec.DoubleValue mutated_player_damage;
        public final ForgeConfigSpec.BooleanValue mutated_player_breaks_blocks;
        public final ForgeConfigSpec.DoubleValue mutated_cow_health;
        public final ForgeConfigSpec.DoubleValue mutated_cow_damage;
        public final ForgeConfigSpec.DoubleValue mutated_pig_health;
        public final ForgeConfigSpec.DoubleValue mutated_pig_damage;
        public final ForgeConfigSpec.DoubleValue mutated_sheep_health;
        public final ForgeConfigSpec.DoubleValue mutated_sheep_damage;

        /**
         * Health may range from 1 to 1024 and damage from 0 to 1024, and a value outside its range
         * fails the spec's check. The defaults are 30 health and 4 damage for the player, 25 and 4
         * for the cow, and 20 and 3 for the pig and the sheep.
         */
        Server(ForgeConfigSpec.Builder builder) {
            builder.push("mutated_player");
            mutated_player_health = builder.defineInRange("mutated_player_health", 30.0D, 1.0D, 1024.0D);
            mutated_player_damage = builder.defineInRange("mutated_player_damage", 4.0D, 0.0D, 1024.0D);
            mutated_player_breaks_blocks = builder.comment("Whether a mutated player with a pickaxe breaks the blocks it bumps into.")
                    .define("mutated_player_breaks_blocks", true);
            // pop closes the mutated_player section before push opens the next one; without it,
            // the cow values would nest inside mutated_player.
            builder.pop().push("mutated_cow");
            mutated_cow_health = builder.defineInRange("mutated_cow_health", 25.0D, 1.0D, 1024.0D);
            mutated_cow_damage = builder.defineInRange("mutated_cow_damage", 4.0D, 0.0D, 1024.0D);
            builder.pop().push("mutated_pig");
            mutated_pig_health = builder.defineInRange("mutated_pig_health", 20.0D, 1.0D, 1024.0D);
            mutated_pig_damage = builder.defineInRange("mutated_pig_damage", 3.0D, 0.0D, 1024.0D);
            builder.pop().push("mutated_sheep");
            mutated_sheep_health = builder.defineInRange("mutated_sheep_health", 20.0D, 1.0D, 1024.0D);
            mutated_sheep_damage = builder.defineInRange("mutated_sheep_damage", 3.0D, 0.0D, 1024.0D);
            // The final pop returns the builder to the top level.
            builder.pop();
        }
    }

    public static class Datagen {
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> name;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> mutated_player_items;

        Datagen(ForgeConfigSpec.Builder builder) {
            // The validator only checks that each entry is a String, so an empty list also passes.
            name = builder.comment("Names given to assimilated adventurers that spawn without one.")
                    .defineList("name", List.of("Arthur", "Bjorn", "Clara", "Dmitri", "Elena"), entry -> entry instanceof String);
            // Only the String type is checked here, not the item_id|weight form, so a malformed
            // entry is accepted into the config.
            mutated_player_items = builder.comment("Main hand items as \"item_id|weight\"; each is rolled with chance weight / 150, and the last success is held.")
                    .defineList("mutated_player_items", List.of("minecraft:iron_axe|30", "minecraft:iron_pickaxe|30", "minecraft:iron_sword|30"), entry -> entry instanceof String);
        }
    }
}
