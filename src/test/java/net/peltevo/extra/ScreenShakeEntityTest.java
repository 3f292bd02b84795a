/*
 * Checks that a screen shake moves the camera of a local player inside its radius and not of one
 * outside it, and that the shake ends. camera sets the client's local player and posts a camera
 * angle event on the Forge bus, reading back yaw, pitch and roll, where all zeros means no shake.
 * The shake entity is then found in the level, its strength compared at two distances, and after
 * 14 ticks it must be gone and the camera still.
 */
package net.peltevo.extra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.peltevo.Started;

class ScreenShakeEntityTest {
    @Test
    void shakeMovesTheCameraOfAPlayerInsideItsRadiusAndEnds() {
        ServerLevel level = Started.level(Blocks.f_50069_);
        // The inside player stands 3 blocks from the origin on x, well within radius 8; the
        // outside one at 12 is beyond it.
        LocalPlayer inside = new LocalPlayer(level, new BlockPos(3, 1, 0), 0, new GameProfile(UUID.randomUUID(), "inside"));
        LocalPlayer outside = new LocalPlayer(level, new BlockPos(12, 1, 0), 0, new GameProfile(UUID.randomUUID(), "outside"));
        // Radius 8 is the third argument; the 14 ticks below are one more than 3 + 10, the last
        // two arguments.
        ScreenShakeEntity.ScreenShake(level, new Vec3(0.5, 1, 0.5), 8.0F, 0.1F, 3, 10);
        assertNotEquals(List.of(0.0F, 0.0F, 0.0F), camera(inside));
        assertEquals(List.of(0.0F, 0.0F, 0.0F), camera(outside));
        ScreenShakeEntity shake = level.m_45976_(ScreenShakeEntity.class, inside.m_20191_().m_82400_(16)).get(0);
        // A third player at x = 1, nearer the shake, must get more shake than the one at x = 3;
        // its profile is null.
        assertTrue(shake.getShakeAmount(inside, 0) < shake.getShakeAmount(new LocalPlayer(level, new BlockPos(1, 1, 0), 0, null), 0), "less with distance");
        Started.tick(level, 14);
        assertTrue(level.m_45976_(ScreenShakeEntity.class, inside.m_20191_().m_82400_(16)).isEmpty(), "removed after duration and fade");
        assertEquals(List.of(0.0F, 0.0F, 0.0F), camera(inside));
    }

    private static List<Float> camera(LocalPlayer player) {
        // The camera handler reads the client's local player, so it is set to the player being
        // checked before each post.
        Minecraft.m_91087_().f_91074_ = player;
        // The event starts at yaw, pitch and roll 0 with partial tick 0.5, so any nonzero value
        // read back came from a handler.
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(0.5, 0.0F, 0.0F, 0.0F);
        MinecraftForge.EVENT_BUS.post(event);
        return List.of(event.getYaw(), event.getPitch(), event.getRoll());
    }
}
