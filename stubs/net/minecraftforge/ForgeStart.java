// Stand-in for the host (Forge's loader), and the example start: does Forge's part in loading a mod,
// makes a server level and prints what the mod registered.
package net.minecraftforge;

import java.io.File;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ForgeStart {
    /** Constructs the @Mod class, fires the registration and attribute events, and returns a new server level. */
    public static ServerLevel start(Class<?> modClass, File worldFolder) throws ReflectiveOperationException {
        // Minecraft's bootstrap: loading Items enters the vanilla items in the item registry.
        Objects.requireNonNull(Items.f_41852_);
        ModLoadingContext.open(modClass.getAnnotation(Mod.class).value());
        IEventBus modBus = FMLJavaModLoadingContext.open().getModEventBus();
        modClass.getConstructor().newInstance();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        return new ServerLevel(worldFolder);
    }

    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args.length > 0 ? args[0] : "net.peltevo.FightOrDieMutations");
        ServerLevel level = start(modClass, new File(args.length > 1 ? args[1] : "run/world"));
        String modId = modClass.getAnnotation(Mod.class).value();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            for (ResourceLocation key : registry.getKeys()) {
                if (!key.m_135827_().equals(modId)) continue;
                boolean living = registry == ForgeRegistries.ENTITY_TYPES && DefaultAttributes.m_22301_((EntityType<?>) registry.getValue(key));
                System.out.println(registry.getRegistryName().m_135815_() + " " + key + (living ? " (with attributes)" : ""));
            }
        }
        ModLoadingContext.get().getConfigs().forEach(c -> System.out.println("config " + c.getType() + " " + c.getFileName() + " " + c.getSpec().getValues().size() + " values"));
        level.m_8895_().m_78151_();
    }
}
