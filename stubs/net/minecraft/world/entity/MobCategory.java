// Stand-in for the host (Minecraft 1.20.1): categories of spawned entities.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
