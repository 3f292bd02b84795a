// Stand-in for the host (Forge): a registered config spec and its file.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type getType, ForgeConfigSpec getSpec, String getFileName) {
    public enum Type { COMMON, CLIENT, SERVER }
}
