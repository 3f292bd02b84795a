// Stand-in for the host (Forge): a registry held in memory, in the order of registration.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public ResourceLocation getRegistryName() { return name; }

    /**
     * Unlike Forge, which rejects entries into a frozen registry, this stub always accepts.
     */
    @Override
    public void register(ResourceLocation key, V value) { entries.put(key, value); }

    @Override
    public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
