// Stand-in for the host (Minecraft 1.20.1): math helpers.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    public static int m_14167_(float value) { return (int) Math.ceil(value); }
}
