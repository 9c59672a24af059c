// Stand-in for the host (Minecraft 1.21.1): a registered value as the world holds it, with its tags.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean is(TagKey<T> tag);
}
