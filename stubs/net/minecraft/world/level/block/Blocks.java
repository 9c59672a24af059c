// Stand-in for the host (Minecraft 1.21.1): the blocks of an excavation, registered by id.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air", new Block(SoundType.EMPTY));
    public static final Block SAND = register("sand", new Block(SoundType.SAND));
    public static final Block GRAVEL = register("gravel", new Block(SoundType.GRAVEL));
    public static final Block DIRT = register("dirt", new Block(SoundType.GRAVEL));
    /**
     * Unlike Minecraft, which also gives a brushable block its brushing and completed sounds, this
     * stub passes only the block it turns into.
     */
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new BrushableBlock(SAND, SoundType.SUSPICIOUS_SAND));
    public static final Block SUSPICIOUS_GRAVEL = register("suspicious_gravel", new BrushableBlock(GRAVEL, SoundType.SUSPICIOUS_GRAVEL));

    private static Block register(String path, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(path), block);
    }
}
