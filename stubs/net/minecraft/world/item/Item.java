// Stand-in for the host (Minecraft 1.21.1): an item, with its durability and its tags.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
    final int maxDamage;
    final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(int maxDamage, TagKey<Item>... tags) {
        this.maxDamage = maxDamage;
        // Tags are fixed here, while the game loads them from data packs.
        this.tags = Set.of(tags);
    }
}
