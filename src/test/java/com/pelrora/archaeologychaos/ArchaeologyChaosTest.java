/*
 * End-to-end checks of the mod through ExampleHost, from a main-hand brush right-click on
 * suspicious sand in a desert to the two ways the brushing screen can close. openScreen is the
 * shared set-up. It reads the rolled rewards back from ArchaeologyChaosNetwork.ACTIVE_SESSIONS
 * under the player's UUID, so every test that uses it needs the right-click to have stored a
 * session. The closing tests then compare the drops, the brush damage and the block left behind.
 */
package com.pelrora.archaeologychaos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrora.archaeologychaos.client.gui.BrushScreen;
import com.pelrora.archaeologychaos.network.ArchaeologyChaosNetwork;
import com.pelrora.archaeologychaos.network.payload.S2COpenBrushScreenPayload;

import host.ExampleHost;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class ArchaeologyChaosTest {
    private final ExampleHost host = new ExampleHost();

    /**
     * Reduces the registered payload types to id strings such as
     * archaeologychaos:open_brush_screen, so the comparison ignores the map values and their
     * order.
     */
    private static Set<String> ids(Map<CustomPacketPayload.Type<?>, ?> registered) {
        return registered.keySet().stream().map(type -> type.id().toString()).collect(Collectors.toSet());
    }

    /** Opens the screen on suspicious sand in the desert; returns the rewards the server rolled. */
    private List<ItemStack> openScreen() {
        host.scene("minecraft:suspicious_sand", "minecraft:desert", "minecraft:brush");
        // A cancelled event is the sign that the mod took the click over.
        assertTrue(host.rightClick(InteractionHand.MAIN_HAND).isCanceled());
        // With no session for the player, get gives null and this throws a NullPointerException
        // rather than failing an assertion.
        return ArchaeologyChaosNetwork.ACTIVE_SESSIONS.get(host.player.getUUID()).rewards();
    }

    @Test
    void theModRegistersBothPayloadsWhenTheModBusAsks() {
        // The registrar maps are static and the field host has already filled them, so they are
        // emptied first. The new ExampleHost must then register exactly one payload each way.
        PayloadRegistrar.TO_CLIENT.clear();
        PayloadRegistrar.TO_SERVER.clear();
        new ExampleHost();
        assertEquals(Set.of("archaeologychaos:open_brush_screen"), ids(PayloadRegistrar.TO_CLIENT));
        assertEquals(Set.of("archaeologychaos:finish_brush"), ids(PayloadRegistrar.TO_SERVER));
    }

    @Test
    void theRightClickOpensTheScreenWithTheRolledRewards() {
        List<ItemStack> rolled = openScreen();
        assertInstanceOf(BrushScreen.class, host.client.screen);
        List<CustomPacketPayload> received = host.client.getConnection().received;
        // Compares toString forms of the stacks. The cast requires the first payload the client
        // received to be the open-screen one.
        assertEquals(rolled.toString(), ((S2COpenBrushScreenPayload) received.get(0)).rewards().toString());
        assertTrue(rolled.size() >= 1 && rolled.size() <= 3);
    }

    @Test
    void playingToTheEndDropsTheRewardsAndTurnsTheBlockPlain() throws InterruptedException {
        String rolled = openScreen().toString();
        // Clears every tile, then 200 frames let the screen run to its end. That must close it and
        // carry out the finish.
        host.clearTiles();
        host.frames(200);
        assertNull(host.client.screen);
        assertEquals(rolled, host.level.drops.toString());
        // Damage 1 means the finish wore the brush exactly once.
        assertEquals(1, host.player.getMainHandItem().getDamageValue());
        assertSame(Blocks.SAND, host.level.getBlockState(ExampleHost.POS).getBlock());
    }

    @Test
    void leavingEarlyDropsNothingButStillWearsTheBrushAndTurnsTheBlock() {
        openScreen();
        // Closing before any tile is cleared must still cost durability and turn the block to
        // plain sand, yet drop nothing.
        host.client.screen.onClose();
        assertNull(host.client.screen);
        assertEquals(List.of(), host.level.drops);
        assertEquals(1, host.player.getMainHandItem().getDamageValue());
        assertSame(Blocks.SAND, host.level.getBlockState(ExampleHost.POS).getBlock());
    }
}
