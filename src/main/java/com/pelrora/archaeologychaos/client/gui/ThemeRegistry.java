/*
 * Keeps a static map from full block id strings, namespace and path joined by a colon, to the
 * palettes that make an excavation theme procedural. Three palettes are added when the class
 * loads, and registerCustom can add more. Lookups go either by id string or by a block state's
 * registry key.
 */
package com.pelrora.archaeologychaos.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class ThemeRegistry {
    /**
     * Holds the texture set for the base tile, the two hard tile kinds, and the progress bar
     * background and fill, plus the title translation key.
     */
    public record BlockPalette(
        ResourceLocation base,
        ResourceLocation hard1,
        ResourceLocation hard2,
        ResourceLocation progressBg,
        ResourceLocation progressFill,
        String translationKey
    ) {}

    /**
     * An id with no entry maps to null, and ExcavationTheme then falls back to its sand or gravel
     * defaults.
     */
    private static final Map<String, BlockPalette> CUSTOM_PALETTES = new HashMap<>();

    static {
        registerCustom("betterarcheology:suspicious_red_sand", new BlockPalette(
            ResourceLocation.withDefaultNamespace("textures/block/red_sand.png"),
            ResourceLocation.withDefaultNamespace("textures/block/red_sandstone.png"),
            ResourceLocation.withDefaultNamespace("textures/block/red_sandstone_top.png"),
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/sand_progress_bg.png"),
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/sand_progress_fill.png"),
            "gui.archaeologychaos.red_sand_layer"
        ));
        registerCustom("betterarcheology:suspicious_dirt", new BlockPalette(
            ResourceLocation.withDefaultNamespace("textures/block/dirt.png"),
            ResourceLocation.withDefaultNamespace("textures/block/packed_mud.png"),
            ResourceLocation.withDefaultNamespace("textures/block/mud_bricks.png"),
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_progress_bg.png"),
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_progress_fill.png"),
            "gui.archaeologychaos.dirt_layer"
        ));
        // This palette uses a texture from another namespace for the first hard tile.
        registerCustom("betterarcheology:fossiliferous_dirt", new BlockPalette(
            ResourceLocation.withDefaultNamespace("textures/block/dirt.png"),
            ResourceLocation.fromNamespaceAndPath("betterarcheology", "textures/block/fossiliferous_dirt_0.png"),
            ResourceLocation.withDefaultNamespace("textures/block/packed_mud.png"),
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_progress_bg.png"),
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_progress_fill.png"),
            "gui.archaeologychaos.fossil_layer"
        ));
    }

    public static void registerCustom(String blockId, BlockPalette palette) {
        // Registering an id again replaces the palette stored for it.
        CUSTOM_PALETTES.put(blockId, palette);
    }

    public static BlockPalette getPalette(BlockState state) {
        // The key's string form matches the id strings used at registration, so a block registered
        // under one of the ids above finds its palette.
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return CUSTOM_PALETTES.get(id.toString());
    }

    public static BlockPalette getPaletteById(String blockId) {
        return CUSTOM_PALETTES.get(blockId);
    }
}
