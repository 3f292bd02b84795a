/*
 * Declares the mod's five blocks on a DeferredRegister. Each supplier runs only when the register
 * handles the block registry event, so get() on these entries works only after that. BLOCKS must
 * stay above the entries, since static fields initialise in order and each register call uses it.
 */
package net.peltevo.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.peltevo.FightOrDieMutations;
import net.peltevo.blocks.BloodSplash1;
import net.peltevo.blocks.BloodSplash2;
import net.peltevo.blocks.HiveBlock;
import net.peltevo.blocks.HiveBloom;
import net.peltevo.blocks.HiveTunnelBlock;

public class BlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, FightOrDieMutations.MODID);

    /**
     * Both blood splashes share one properties chain; their ids become
     * fightordiemutations:blood_splash1 and fightordiemutations:blood_splash2.
     */
    public static final RegistryObject<Block> BLOOD_SPLASH1 = BLOCKS.register("blood_splash1", () -> new BloodSplash1(BlockBehaviour.Properties.m_284310_().m_60966_()));
    public static final RegistryObject<Block> BLOOD_SPLASH2 = BLOCKS.register("blood_splash2", () -> new BloodSplash2(BlockBehaviour.Properties.m_284310_().m_60966_()));
    /**
     * The hive block and the tunnel pass 1.0F to m_60978_, while the bloom takes the base
     * properties alone.
     */
    public static final RegistryObject<Block> HIVE_BLOCK = BLOCKS.register("hive_block", () -> new HiveBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F)));
    public static final RegistryObject<Block> HIVE_BLOOM = BLOCKS.register("hive_bloom", () -> new HiveBloom(BlockBehaviour.Properties.m_284310_()));
    // The tunnel asks for random ticks, or its m_213897_ never runs.
    public static final RegistryObject<Block> HIVE_TUNNEL = BLOCKS.register("hive_tunnel", () -> new HiveTunnelBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60977_()));
}
