// Stand-in for the host (Minecraft 1.20.1): the server; nothing here needs one.
package net.minecraft.server;

public abstract class MinecraftServer {
}
