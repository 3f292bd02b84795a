// Stand-in for the host (Minecraft 1.20.1): the local difficulty; this stand-in has one level of it.
package net.minecraft.world;

public class DifficultyInstance {
}
