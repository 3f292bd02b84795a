// Stand-in for the host (Minecraft 1.20.1): why an entity is spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, SPAWNER, COMMAND, EVENT }
