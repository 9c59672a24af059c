// Stand-in for the host (Minecraft 1.21.1): a loot table that rolls one of its items with the level's random.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable();
    private final List<Item> entries;

    public LootTable(Item... entries) {
        this.entries = List.of(entries);
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        List<ItemStack> items = new ArrayList<>();
        if (!entries.isEmpty()) {
            items.add(new ItemStack(entries.get(params.getLevel().getRandom().nextInt(entries.size()))));
        }
        return items;
    }
}
