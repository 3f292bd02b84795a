// Stand-in for the host (Minecraft 1.20.1): the vanilla items the mod names, entered in the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item());
    public static final Item f_42740_ = register("shield", new Item());
    public static final Item f_42386_ = register("iron_axe", new AxeItem());
    public static final Item f_42385_ = register("iron_pickaxe", new PickaxeItem());
    public static final Item f_42383_ = register("iron_sword", new Item());

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
