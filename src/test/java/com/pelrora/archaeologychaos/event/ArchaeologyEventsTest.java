/*
 * Checks when a right-click is taken over and how rewards are rolled. takenOver builds a scene,
 * puts the item under test in the chosen hand and reports whether the host's right-click event was
 * cancelled. roll installs a brushable block entity with an optional loot table and a random whose
 * nextFloat gives the listed floats in order before falling back to its seed. It then reads the
 * rewards from the player's active session. Those floats decide how many items come out.
 */
package com.pelrora.archaeologychaos.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrora.archaeologychaos.network.ArchaeologyChaosNetwork;

import host.ExampleHost;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;

class ArchaeologyEventsTest {
    private static final String SAND = "minecraft:suspicious_sand";
    private static final String GRAVEL = "minecraft:suspicious_gravel";
    private static final String DIRT = "betterarcheology:suspicious_dirt";
    private final ExampleHost host = new ExampleHost();

    private boolean takenOver(String blockId, InteractionHand hand, Item held) {
        // Built with a stick, so the item set next is the only brush candidate, and in the
        // off-hand cases the main hand holds no brush.
        host.scene(blockId, "minecraft:desert", "minecraft:stick");
        host.player.setItemInHand(hand, new ItemStack(held));
        return host.rightClick(hand).isCanceled();
    }

    /** The rewards rolled for the block, whose block entity has that table (or none), as the level's random gives these floats. */
    private List<ItemStack> roll(String blockId, String biomeId, ResourceKey<LootTable> blockEntityTable, float... floats) {
        host.scene(blockId, biomeId, "minecraft:brush");
        host.level.setBlockEntity(ExampleHost.POS, new BrushableBlockEntity(blockEntityTable));
        // A seed-0 random where only nextFloat is overridden. Each listed float is used once, in
        // order, and any other draw comes from the seed.
        host.level.random = new RandomSource(0) {
            private int next;

            @Override
            public float nextFloat() {
                return next < floats.length ? floats[next++] : super.nextFloat();
            }
        };
        host.rightClick(InteractionHand.MAIN_HAND);
        return ArchaeologyChaosNetwork.ACTIVE_SESSIONS.get(host.player.getUUID()).rewards();
    }

    @Test
    void onlyAMainHandBrushOnABrushableBlockIsTakenOver() {
        assertTrue(takenOver(SAND, InteractionHand.MAIN_HAND, Items.BRUSH));
        assertFalse(takenOver(SAND, InteractionHand.MAIN_HAND, Items.STICK));
        assertFalse(takenOver(SAND, InteractionHand.OFF_HAND, Items.BRUSH));
        // Plain sand is not brushable, so even a main-hand brush leaves the click alone.
        assertFalse(takenOver("minecraft:sand", InteractionHand.MAIN_HAND, Items.BRUSH));
        // An item tagged BRUSHES_TAG is taken over, and so is a BrushItem instance.
        assertTrue(takenOver(SAND, InteractionHand.MAIN_HAND, new Item(64, ArchaeologyChaosNetwork.BRUSHES_TAG)));
        assertTrue(takenOver(SAND, InteractionHand.MAIN_HAND, new BrushItem(64)));
    }

    @Test
    void theBlockEntityItemComesFirstElseTheTableFollowsTheBiome() {
        // Each biome table yields one distinct item, so the result shows which table was used.
        host.server.reloadableRegistries().lootTables.putAll(Map.of(
                ExampleHost.table("desert_pyramid"), new LootTable(Items.DIAMOND),
                ExampleHost.table("trail_ruins_rare"), new LootTable(Items.GOLD_NUGGET),
                ExampleHost.table("ocean_ruin_warm"), new LootTable(Items.WHEAT),
                ExampleHost.table("ocean_ruin_cold"), new LootTable(Items.COAL)));
        // The block entity's own table gives the first item (coal), and the biome's desert_pyramid
        // gives the diamond. 0.4 is below one half, so a second item is rolled; 0.5 is not below
        // 0.35, so there is no third.
        assertEquals("[1 minecraft:coal, 1 minecraft:diamond]", roll(SAND, "minecraft:desert", ExampleHost.table("ocean_ruin_cold"), 0.4f, 0.5f).toString());
        // Without a block-entity table, desert sand uses desert_pyramid. 0.5 is not below one
        // half, so there is one item.
        assertEquals("[1 minecraft:diamond]", roll(SAND, "minecraft:desert", null, 0.5f).toString());
        // Sand in ocean or beach both map to ocean_ruin_warm.
        assertEquals("[1 minecraft:wheat]", roll(SAND, "minecraft:ocean", null, 0.5f).toString());
        assertEquals("[1 minecraft:wheat]", roll(SAND, "minecraft:beach", null, 0.5f).toString());
        // Gravel on a beach gives trail_ruins_rare and in ocean gives ocean_ruin_cold. Suspicious
        // dirt in plains also gets trail_ruins_rare.
        assertEquals("[1 minecraft:gold_nugget]", roll(GRAVEL, "minecraft:beach", null, 0.5f).toString());
        assertEquals("[1 minecraft:coal]", roll(GRAVEL, "minecraft:ocean", null, 0.5f).toString());
        assertEquals("[1 minecraft:gold_nugget]", roll(DIRT, "minecraft:plains", null, 0.5f).toString());
    }

    @Test
    void anEmptyTableGivesAnEmerald() {
        // With every table gone, the server's lookup gives an empty table, and the roll puts one
        // emerald in its place.
        host.server.reloadableRegistries().lootTables.clear();
        assertEquals("[1 minecraft:emerald]", roll(SAND, "minecraft:desert", null, 0.5f).toString());
    }

    @Test
    void aSecondItemBelowOneHalfAndAThirdBelowThirtyFiveHundredths() {
        // The first float gates a second item (needs below 0.5), so 0.5 gives one. With 0.49 the
        // second float gates a third (needs below 0.35): 0.35 stops at two, and 0.34 gives three.
        assertEquals(1, roll(SAND, "minecraft:desert", null, 0.5f).size());
        assertEquals(2, roll(SAND, "minecraft:desert", null, 0.49f, 0.35f).size());
        assertEquals(3, roll(SAND, "minecraft:desert", null, 0.49f, 0.34f).size());
    }
}
