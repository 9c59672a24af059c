// Stand-in for the host (Minecraft 1.21.1): a brushable block's loot table, rolled once into the item it hides.
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class BrushableBlockEntity extends BlockEntity {
    private ResourceKey<LootTable> lootTable;
    private ItemStack item = ItemStack.EMPTY;

    public BrushableBlockEntity(ResourceKey<LootTable> lootTable) {
        this.lootTable = lootTable;
    }

    public void unpackLootTable(Player player) {
        if (lootTable == null || !(level instanceof ServerLevel serverLevel)) return;
        LootParams params = new LootParams.Builder(serverLevel).withParameter(LootContextParams.THIS_ENTITY, player).create(LootContextParamSets.ARCHAEOLOGY);
        // The roll uses the level's random, while Minecraft rolls with the block entity's stored
        // loot-table seed and then marks the block entity changed.
        List<ItemStack> items = serverLevel.getServer().reloadableRegistries().getLootTable(lootTable).getRandomItems(params);
        item = items.isEmpty() ? ItemStack.EMPTY : items.get(0);
        lootTable = null;
    }

    public ItemStack getItem() {
        return item;
    }
}
