// Stand-in for the host (Minecraft 1.20.1): a level's game rules (only true / false rules here).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * Setting a rule ignores the server and fires no change callback, unlike the game.
 */
public class GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public record Key<T>(String id) {
    }

    public static class BooleanValue {
        private boolean value = true;

        public boolean m_46223_() { return value; }

        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
