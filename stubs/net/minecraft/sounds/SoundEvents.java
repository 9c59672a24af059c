// Stand-in for the host (Minecraft 1.21.1): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = create("block.amethyst_block.resonate");
    public static final SoundEvent BRUSH_GENERIC = create("item.brush.brushing.generic");
    public static final SoundEvent BRUSH_SAND_COMPLETED = create("item.brush.brushing.sand.complete");
    public static final SoundEvent STONE_HIT = create("block.stone.hit");
    public static final SoundEvent STONE_BREAK = create("block.stone.break");
    public static final SoundEvent GRAVEL_BREAK = create("block.gravel.break");
    public static final SoundEvent SAND_BREAK = create("block.sand.break");

    /**
     * Only builds the record; unlike Minecraft, this stub adds nothing to the sound registry.
     */
    private static SoundEvent create(String path) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(path));
    }
}
