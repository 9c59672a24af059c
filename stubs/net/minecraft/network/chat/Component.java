// Stand-in for the host (Minecraft 1.21.1): a text to show; a translatable one keeps its key, as no language is loaded.
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component translatable(String key) {
        return new Component(key);
    }

    public static Component literal(String text) {
        return new Component(text);
    }
}
