// Stand-in for the host (Minecraft 1.21.1): the item tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> DECORATED_POT_SHERDS = TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("decorated_pot_sherds"));
}
