// Stand-in for the host (Forge): where the mod being loaded registers its configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The current context is one static field that open replaces, whereas Forge keeps one per thread.
 */
public class ModLoadingContext {
    private static ModLoadingContext current = new ModLoadingContext("minecraft");
    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    private ModLoadingContext(String modId) {
        this.modId = modId;
    }

    public static ModLoadingContext get() { return current; }

    /** The loader opens a new context for each mod it constructs. */
    public static ModLoadingContext open(String modId) { return current = new ModLoadingContext(modId); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        registerConfig(type, spec, modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        if (configs.stream().anyMatch(c -> c.getFileName().equals(fileName))) throw new IllegalArgumentException("Duplicate config file name " + fileName);
        configs.add(new ModConfig(type, spec, fileName));
    }

    public List<ModConfig> getConfigs() { return configs; }
}
