// Stand-in for the host (NeoForge 21.1): sends a payload from the server to the client of a player.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection != null && connection.player == player) {
            connection.received.add(PayloadRegistrar.deliver(PayloadRegistrar.TO_CLIENT, payload, Minecraft.getInstance().player));
        }
    }
}
