// Stand-in for the host (Minecraft 1.21.1): the server, with its loot tables and advancements.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final ReloadableRegistries reloadableRegistries = new ReloadableRegistries();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ReloadableRegistries reloadableRegistries() {
        return reloadableRegistries;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public static class ReloadableRegistries {
        public final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        /** The table registered under that key, or an empty table for an unknown key. */
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key, LootTable.EMPTY);
        }
    }
}
