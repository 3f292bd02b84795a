/*
 * Starts the mod once for the whole test run and builds small server worlds for tests to act in.
 * start() lazily makes a temporary folder, starts the mod with a world inside it, and returns that
 * same folder on every later call. level(Block) calls start() first, so any test that takes a
 * fresh level also gets a started mod. Each level gets a floor at y = 0, spawn and player put
 * entities at y = 1 just on top of it, and tick drives the level forward.
 */
package net.peltevo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.ForgeStart;

/** The mod started once through the example start, and new worlds to try it in. */
public final class Started {
    /**
     * Null until the first start() call; once set, it also marks that ForgeStart has run, so later
     * calls return it without starting again.
     */
    private static File folder;

    /**
     * synchronized so tests running at the same time cannot both see a null folder and start the
     * mod twice; checked failures come back as IllegalStateException.
     */
    public static synchronized File start() {
        try {
            if (folder == null) {
                folder = Files.createTempDirectory("fightordiemutations").toFile();
                ForgeStart.start(FightOrDieMutations.class, new File(folder, "world"));
            }
            return folder;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new world with a floor of the block at y = 0 from -8 to 8. */
    public static ServerLevel level(Block floor) {
        // A random UUID as folder name gives each call its own world under the shared folder.
        return level(new File(start(), UUID.randomUUID().toString()), floor);
    }

    public static ServerLevel level(File world, Block floor) {
        ServerLevel level = new ServerLevel(world);
        // Both corners are included, so -8..8 on x and z fills 17 × 17 = 289 blocks at y = 0.
        for (BlockPos pos : BlockPos.m_121976_(-8, 0, -8, 8, 0, 8)) level.m_46597_(pos, floor.m_49966_());
        return level;
    }

    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        // y = 1 is the top face of the floor laid at y = 0.
        entity.m_6027_(x, 1, z);
        level.m_7967_(entity);
        return entity;
    }

    public static Player player(ServerLevel level, double x, double z) {
        // The position given to the constructor is replaced by the move to (x, 1, z) just after.
        Player player = new Player(level, new BlockPos(0, 1, 0), 0, new GameProfile(UUID.randomUUID(), "tester"));
        player.m_6027_(x, 1, z);
        level.m_7967_(player);
        return player;
    }

    public static void tick(ServerLevel level, int ticks) {
        // The supplier always answers true, so the level is never told to cut a tick short; zero
        // or fewer ticks runs nothing.
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }
}
