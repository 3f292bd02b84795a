// Stand-in for the host (Minecraft 1.20.1): a pickaxe.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
}
