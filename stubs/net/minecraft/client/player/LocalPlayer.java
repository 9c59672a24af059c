// Stand-in for the host (Minecraft 1.21.1): the player on the client side.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer() {
        super(null);
    }
}
