/*
 * Finishes a brushing session that the right-click handler started by storing the block position
 * and pre-rolled rewards under the player's UUID. When the client reports completion, the server
 * takes that session out of ACTIVE_SESSIONS, damages the brush, drops the rewards and fires
 * criteria on success, and reverts the block either way. Because sessions are keyed by UUID, a
 * player has at most one pending session, and starting another replaces it.
 */
package com.pelrora.archaeologychaos.network;

import com.pelrora.archaeologychaos.network.client.ClientPayloadHandler;
import com.pelrora.archaeologychaos.network.payload.C2SFinishBrushPayload;
import com.pelrora.archaeologychaos.network.payload.S2COpenBrushScreenPayload;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ArchaeologyChaosNetwork {

    /**
     * Items in this common tag count as brushes, as do stacks whose item is a BrushItem.
     */
    public static final TagKey<Item> BRUSHES_TAG = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "tools/brush"));
    /**
     * An entry leaves this map only when a finish packet removes it or the same player's next
     * session overwrites it.
     */
    public static final Map<UUID, ActiveSession> ACTIVE_SESSIONS = new HashMap<>();

    public static boolean isBrush(ItemStack stack) {
        if (stack.isEmpty()) return false;
        return stack.is(BRUSHES_TAG) || stack.getItem() instanceof BrushItem;
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("archaeologychaos").versioned("1.0.0");

        // Server to Client: Open the UI and send loot
        registrar.playToClient(
                S2COpenBrushScreenPayload.TYPE,
                S2COpenBrushScreenPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> ClientPayloadHandler.handleOpenBrushScreen(payload))
        );

        // Client to Server: Sent when brushing finishes
        registrar.playToServer(
                C2SFinishBrushPayload.TYPE,
                C2SFinishBrushPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> {
                    // The handler runs only if the sending player is a ServerPlayer.
                    if (context.player() instanceof ServerPlayer sp) {
                        handleFinishBrush(sp, payload);
                    }
                })
        );
    }

    private static void handleFinishBrush(ServerPlayer player, C2SFinishBrushPayload payload) {
        ServerLevel level = (ServerLevel) player.level();
        BlockPos pos = payload.pos();

        // Get data from our memory cache
        ActiveSession session = ACTIVE_SESSIONS.remove(player.getUUID());
        // The session is removed before the position check, so a packet for another position
        // discards it without rewards, and a repeated packet finds nothing; rewards therefore drop
        // at most once per session.
        if (session == null || !session.pos().equals(pos)) return;

        // Process Tool Durability
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        // The main hand wins when both hands hold brushes; with no brush in either hand, no
        // durability is lost.
        ItemStack brush = isBrush(mainHand) ? mainHand : isBrush(offHand) ? offHand : ItemStack.EMPTY;

        if (!brush.isEmpty()) {
            // The brush loses one point on every finished session, failed or not.
            brush.hurtAndBreak(1, player, player.getEquipmentSlotForItem(brush));
        }

        BlockState state = level.getBlockState(pos);

        // On failure, nothing drops and no sound or criteria fire, but the block below is still
        // reverted.
        if (payload.success()) {
            boolean awardSalvageSherd = false;

            for (ItemStack stack : session.rewards()) {
                if (!stack.isEmpty()) {
                    // Drops copies, so the stacks held in the session are not passed into the
                    // world.
                    Block.popResource(level, pos, stack.copy());

                    // Check for Salvage Sherd Advancement
                    if (stack.is(ItemTags.DECORATED_POT_SHERDS)) {
                        awardSalvageSherd = true;
                    }
                }
            }

            // Trigger vanilla item used on block criterion
            ItemStack triggerStack = brush.isEmpty() ? mainHand : brush;
            // Falls back to the main-hand stack when no brush was found.
            CriteriaTriggers.ITEM_USED_ON_BLOCK.trigger(player, pos, triggerStack);

            // Award Salvage Sherd manually
            if (awardSalvageSherd) {
                AdvancementHolder advancement = level.getServer().getAdvancements().get(ResourceLocation.fromNamespaceAndPath("minecraft", "adventure/salvage_sherd"));
                if (advancement != null) {
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
                    if (!progress.isDone()) {
                        // Grants every remaining criterion, so the advancement completes whatever
                        // its own criteria demand.
                        for (String criterion : progress.getRemainingCriteria()) {
                            player.getAdvancements().award(advancement, criterion);
                        }
                    }
                }
            }

            // Play completion sound
            level.playSound(null, pos, SoundEvents.BRUSH_SAND_COMPLETED, SoundSource.BLOCKS, 1.0f, 1.0f);
        }

        // Finally, turn the suspicious block back into its regular form (Sand, Gravel, etc.)
        if (state.getBlock() instanceof BrushableBlock brushableBlock) {
            // Reverts only if the block is still brushable; a block changed meanwhile is left as
            // it is.
            level.setBlockAndUpdate(pos, brushableBlock.getTurnsInto().defaultBlockState());
        }
    }

    /**
     * Rewards are rolled when the screen opens and sent to the client, so the stacks dropped here
     * match the ones the client was shown.
     */
    public record ActiveSession(BlockPos pos, List<ItemStack> rewards) {}
}
