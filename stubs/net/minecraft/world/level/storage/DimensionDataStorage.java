// Stand-in for the host (Minecraft 1.20.1): a level's saved data, one file a name in its data folder.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File dataFolder;

    public DimensionDataStorage(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    /** computeIfAbsent: the loaded data of that name, read from its file when saved before, else made new. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            File file = new File(dataFolder, n + ".dat");
            try {
                return file.exists() ? load.apply(NbtIo.m_128937_(file)) : create.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** save: writes every dirty data. */
    public void m_78151_() {
        dataFolder.mkdirs();
        cache.forEach((name, data) -> {
            if (!data.m_77764_()) return;
            try {
                NbtIo.m_128944_(data.m_7176_(new CompoundTag()), new File(dataFolder, name + ".dat"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.m_77760_(false);
        });
    }
}
