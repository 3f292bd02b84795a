// Stand-in for the host (Minecraft 1.20.1): an item.
package net.minecraft.world.item;

public class Item {
}
