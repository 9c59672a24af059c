/*
 * Sends the client's finish payload straight to the server, without a screen, to check how a
 * finish is matched against the stored session. finish can plant a session at ExampleHost.POS with
 * chosen rewards. It then sends a C2SFinishBrushPayload for the given position through the client
 * connection, which delivers it to the registered server handler as the host's player.
 */
package com.pelrora.archaeologychaos.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrora.archaeologychaos.network.payload.C2SFinishBrushPayload;

import host.ExampleHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ArchaeologyChaosNetworkTest {
    private final ExampleHost host = new ExampleHost();

    private void finish(BlockPos pos, List<ItemStack> sessionRewards) {
        if (sessionRewards != null) {
            ArchaeologyChaosNetwork.ACTIVE_SESSIONS.put(host.player.getUUID(), new ArchaeologyChaosNetwork.ActiveSession(ExampleHost.POS, sessionRewards));
        }
        // The flag and the empty list stay fixed in every call here; only the position and the
        // session vary.
        host.client.getConnection().send(new C2SFinishBrushPayload(pos, true, List.of()));
    }

    private boolean salvageSherdDone() {
        // Looks up SALVAGE_SHERD on the server and asks whether this player has no criteria left.
        return host.player.getAdvancements().getOrStartProgress(host.server.getAdvancements().get(ExampleHost.SALVAGE_SHERD)).isDone();
    }

    @Test
    void aFinishForAnotherPositionOrWithNoSessionChangesNothing() {
        host.scene("minecraft:suspicious_sand", "minecraft:desert", "minecraft:brush");
        // The first finish names a position other than the session's POS, and the second has no
        // session. Neither may drop items, damage the brush or change the block.
        finish(new BlockPos(1, 64, 0), List.of(new ItemStack(Items.DIAMOND)));
        finish(ExampleHost.POS, null);
        assertEquals(List.of(), host.level.drops);
        assertEquals(0, host.player.getItemInHand(InteractionHand.MAIN_HAND).getDamageValue());
        assertSame(Blocks.SUSPICIOUS_SAND, host.level.getBlockState(ExampleHost.POS).getBlock());
    }

    @Test
    void aPotterySherdAmongTheRewardsCompletesSalvageSherd() {
        host.scene("minecraft:suspicious_sand", "minecraft:desert", "minecraft:brush");
        finish(ExampleHost.POS, List.of(new ItemStack(Items.COAL)));
        // Coal alone leaves the advancement open; adding a pottery sherd to the rewards completes
        // it.
        assertFalse(salvageSherdDone());
        finish(ExampleHost.POS, List.of(new ItemStack(Items.COAL), new ItemStack(Items.ARCHER_POTTERY_SHERD)));
        assertTrue(salvageSherdDone());
    }
}
