package com.pelrora.archaeologychaos.event;

import com.pelrora.archaeologychaos.network.ArchaeologyChaosNetwork;
import com.pelrora.archaeologychaos.network.payload.S2COpenBrushScreenPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Takes over a brush right-click on a brushable block: loot is rolled on the server up front, and
 * the client opens a screen in place of vanilla's hold-to-brush.
 */
@EventBusSubscriber(modid = "archaeologychaos")
public class ArchaeologyEvents {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only handle the main hand
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // isBrush accepts the common brush tag or any BrushItem, so brushes from other mods also
        // pass.
        if (ArchaeologyChaosNetwork.isBrush(event.getItemStack())) {
            BlockPos pos = event.getPos();
            BlockState state = event.getLevel().getBlockState(pos);

            // Check if it is a brushable block (suspicious sand, gravel, etc.)
            if (state.getBlock() instanceof BrushableBlock) {
                // Take over the interaction
                event.setCancellationResult(InteractionResult.SUCCESS);
                // Cancelled on both sides so vanilla brushing never starts; SUCCESS is the result
                // reported in its place.
                event.setCanceled(true);

                // Loot and sessions exist only on the server; the client side only cancels.
                if (!event.getLevel().isClientSide() && event.getEntity() instanceof ServerPlayer player) {
                    ServerLevel level = (ServerLevel) event.getLevel();

                    // Determine if it's gravel for biome checks
                    boolean isGravel = state.is(Blocks.SUSPICIOUS_GRAVEL) || state.getSoundType(level, pos, player) == SoundType.GRAVEL;

                    // Registry id of the brushed block, sent to the client
                    String blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();

                    // Roll the loot for this block
                    List<ItemStack> rewards = getDynamicLoot(level, pos, player, isGravel);

                    // Store this data in memory temporarily
                    ArchaeologyChaosNetwork.ACTIVE_SESSIONS.put(player.getUUID(), new ArchaeologyChaosNetwork.ActiveSession(pos, rewards));

                    // Send the data to the client to open the UI
                    PacketDistributor.sendToPlayer(player, new S2COpenBrushScreenPayload(pos, blockId, isGravel, rewards));
                }
            }
        }
    }

    /**
     * Rolls the rewards for a brushed block.
     * Uses the BrushableBlockEntity's own loot first and falls back to a biome-based loot table.
     */
    private static List<ItemStack> getDynamicLoot(ServerLevel level, BlockPos pos, ServerPlayer player, boolean isGravel) {
        List<ItemStack> rewards = new ArrayList<>();

        // The block entity's own loot first, as vanilla brushing rolls it
        try {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (blockEntity instanceof BrushableBlockEntity brushableEntity) {
                // unpackLootTable rolls the block's stored table into its item; the item is copied
                // so the block entity's stack is not shared with the rewards list.
                brushableEntity.unpackLootTable(player);
                ItemStack vanillaItem = brushableEntity.getItem();
                if (!vanillaItem.isEmpty()) {
                    rewards.add(vanillaItem.copy());
                }
            }
        } catch (Exception e) {
            // Ignored: Fallback will trigger if mod blocks throw errors here
        }

        // If the block entity yielded nothing, roll a biome table manually
        if (rewards.isEmpty()) {
            // The fallback always adds exactly one stack, so rewards holds at least one item from
            // here on.
            ResourceKey<LootTable> dynamicTable = getTableForBiome(level, pos, isGravel);
            rewards.addAll(generateFromTable(level, pos, player, dynamicTable));
        }

        // Flip a coin for a second combo item
        if (level.getRandom().nextFloat() < 0.5f) {
            // Bonus items always come from the biome table, even when the first item came from the
            // block entity.
            ResourceKey<LootTable> dynamicTable = getTableForBiome(level, pos, isGravel);
            List<ItemStack> secondLoot = generateFromTable(level, pos, player, dynamicTable);
            if (!secondLoot.isEmpty()) {
                rewards.add(secondLoot.get(0));
            }

            // Rare Triple Combo
            if (level.getRandom().nextFloat() < 0.35f) {
                // Reaches here on 0.5 × 0.35 = 17.5% of brushes, reusing the same table key as the
                // second roll.
                List<ItemStack> thirdLoot = generateFromTable(level, pos, player, dynamicTable);
                if (!thirdLoot.isEmpty()) {
                    rewards.add(thirdLoot.get(0));
                }
            }
        }

        // Always 1 to 3 stacks: one base item, plus a second at 50% and a third at 17.5% overall.
        return rewards;
    }

    /**
     * Selects the appropriate archaeology loot table for the specific biome.
     */
    private static ResourceKey<LootTable> getTableForBiome(ServerLevel level, BlockPos pos, boolean isGravel) {
        // The biome is taken at the block's position, not the player's.
        Holder<Biome> biomeHolder = level.getBiome(pos);

        // Gravel is detected by block or by sound type, so gravel-sounding blocks from other mods
        // use these tables.
        if (isGravel) {
            // Suspicious Gravel: cold ocean ruins in oceans, trail ruins elsewhere
            if (biomeHolder.is(BiomeTags.IS_OCEAN) || biomeHolder.is(BiomeTags.IS_DEEP_OCEAN)) {
                return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("minecraft", "archaeology/ocean_ruin_cold"));
            }
            return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("minecraft", "archaeology/trail_ruins_rare"));
        } else {
            // Suspicious Sand (Desert Pyramids / Oceans / Beaches)
            if (biomeHolder.is(BiomeTags.IS_OCEAN) || biomeHolder.is(BiomeTags.IS_BEACH)) {
                return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("minecraft", "archaeology/ocean_ruin_warm"));
            }
            return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("minecraft", "archaeology/desert_pyramid"));
        }
    }

    /**
     * Helper method to execute a loot table and return exactly one item (or a fallback).
     */
    private static List<ItemStack> generateFromTable(ServerLevel level, BlockPos pos, ServerPlayer player, ResourceKey<LootTable> tableKey) {
        // Tables come from the reloadable registries, so datapack changes apply after a reload.
        LootTable table = level.getServer().reloadableRegistries().getLootTable(tableKey);

        // TOOL is the main-hand item, which the click handler already required to be a brush.
        LootParams params = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .withParameter(LootContextParams.THIS_ENTITY, player)
                .withParameter(LootContextParams.TOOL, player.getMainHandItem())
                .create(LootContextParamSets.ARCHAEOLOGY);

        // Only the first stack is kept; any further drops from the roll are discarded.
        List<ItemStack> items = table.getRandomItems(params);
        if (items.isEmpty()) {
            // The emerald keeps the result at exactly one stack when the table yields nothing.
            return List.of(new ItemStack(Items.EMERALD));
        }
        return List.of(items.get(0).copy());
    }
}
