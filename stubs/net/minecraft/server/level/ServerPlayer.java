// Stand-in for the host (Minecraft 1.21.1): a player on the server, with its advancements.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public PlayerAdvancements getAdvancements() {
        return advancements;
    }
}
