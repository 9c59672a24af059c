// Stand-in for the host (Minecraft 1.21.1): the client's connection to the server, as the given server player;
// it keeps the payloads it received.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
    public final ServerPlayer player;
    public final List<CustomPacketPayload> received = new ArrayList<>();

    public ClientPacketListener(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Goes straight to the server handlers, not over a network.
     */
    public void send(CustomPacketPayload payload) {
        PayloadRegistrar.deliver(PayloadRegistrar.TO_SERVER, payload, player);
    }
}
