// Stand-in for the host (Minecraft 1.20.1): writes and reads a tag file (Java serialization here, not NBT).
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class NbtIo {
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tag.tags);
        }
    }

    @SuppressWarnings("unchecked")
    public static CompoundTag m_128937_(File file) throws IOException {
        // A missing file throws FileNotFoundException here, whereas Minecraft's NbtIo.read returns
        // null for it.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            CompoundTag tag = new CompoundTag();
            tag.tags.putAll((Map<String, Object>) in.readObject());
            return tag;
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
