// Stand-in for the host (Minecraft 1.20.1): the creature kind that enchantments bonus against.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType();
}
