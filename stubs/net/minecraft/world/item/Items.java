// Stand-in for the host (Minecraft 1.21.1): the items the mod and the example host name, registered by id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;

public class Items {
    /**
     * Tag membership is fixed here when the item is built, while Minecraft's item tags come from
     * data packs at load time.
     */
    public static final Item BRUSH = register("brush", new BrushItem(64, TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "tools/brush"))));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(250));
    public static final Item STICK = register("stick", new Item(0));
    public static final Item EMERALD = register("emerald", new Item(0));
    public static final Item DIAMOND = register("diamond", new Item(0));
    public static final Item GUNPOWDER = register("gunpowder", new Item(0));
    public static final Item GOLD_NUGGET = register("gold_nugget", new Item(0));
    public static final Item COAL = register("coal", new Item(0));
    public static final Item WHEAT = register("wheat", new Item(0));
    public static final Item ARCHER_POTTERY_SHERD = register("archer_pottery_sherd", new Item(0, ItemTags.DECORATED_POT_SHERDS));
    public static final Item BURN_POTTERY_SHERD = register("burn_pottery_sherd", new Item(0, ItemTags.DECORATED_POT_SHERDS));
    public static final Item ANGLER_POTTERY_SHERD = register("angler_pottery_sherd", new Item(0, ItemTags.DECORATED_POT_SHERDS));
    public static final Item BLADE_POTTERY_SHERD = register("blade_pottery_sherd", new Item(0, ItemTags.DECORATED_POT_SHERDS));

    private static Item register(String path, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path), item);
    }
}
