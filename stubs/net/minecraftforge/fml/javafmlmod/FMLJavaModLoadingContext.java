// Stand-in for the host (Forge): the mod bus of the mod being loaded.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() { return current; }

    /** The loader opens a new context, with a new mod bus, for each mod it constructs. */
    public static FMLJavaModLoadingContext open() { return current = new FMLJavaModLoadingContext(); }

    public IEventBus getModEventBus() { return modEventBus; }
}
