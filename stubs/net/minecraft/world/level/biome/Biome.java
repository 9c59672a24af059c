// Stand-in for the host (Minecraft 1.21.1): a biome; the mod reads only its tags, through its Holder.
package net.minecraft.world.level.biome;

public class Biome {
}
