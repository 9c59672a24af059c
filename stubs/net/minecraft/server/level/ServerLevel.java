// Stand-in for the host (Minecraft 1.21.1): the level on the server side.
package net.minecraft.server.level;

import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, Holder<Biome> biome, long seed) {
        super(false, biome, seed);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
