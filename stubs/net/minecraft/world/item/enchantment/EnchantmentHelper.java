// Stand-in for the host (Minecraft 1.20.1): enchantment sums; this stand-in's stacks carry none, so each is 0.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static float m_44833_(ItemStack stack, MobType type) { return 0; }

    public static int m_44856_(Iterable<ItemStack> stacks, DamageSource source) { return 0; }

    public static int m_44926_(LivingEntity entity) { return 0; }
}
