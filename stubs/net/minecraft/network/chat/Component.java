// Stand-in for the host (Minecraft 1.20.1): a piece of text.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_130674_(String text) { return new Component(text); }

    public String m_6111_() { return text; }
}
