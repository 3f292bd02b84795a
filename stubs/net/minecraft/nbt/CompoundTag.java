// Stand-in for the host (Minecraft 1.20.1): named values, as saved data writes them.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
    final HashMap<String, Object> tags = new HashMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
}
