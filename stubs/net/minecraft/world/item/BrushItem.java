// Stand-in for the host (Minecraft 1.21.1): the brush.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class BrushItem extends Item {
    @SafeVarargs
    public BrushItem(int maxDamage, TagKey<Item>... tags) {
        super(maxDamage, tags);
    }
}
