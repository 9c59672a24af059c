/*
 * Picks the textures, progress-bar images and title translation key for an excavation screen from
 * a block id. A block id with a registered palette gives a procedural theme, whose background and
 * progress tile layouts are rolled from a generator seeded by that id. Any other id gets fixed
 * gravel or sand textures, and only that branch sets a substrate texture. Getters then hand these
 * values to rendering code, and getTexture maps each tile type to its texture.
 */
package com.pelrora.archaeologychaos.client.gui;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;

public class ExcavationTheme {
    private final ResourceLocation baseTexture;
    private final ResourceLocation hardTexture1;
    private final ResourceLocation hardTexture2;
    private final ResourceLocation substrateTexture;
    private final ResourceLocation progressBgTexture;
    private final ResourceLocation progressFillTexture;
    private final String translationKey;
    private final boolean isProcedural;

    // Procedural textures configuration
    private final int[][] proceduralBgTiles = new int[ExcavationGrid.GRID_SIZE][ExcavationGrid.GRID_SIZE];
    /**
     * Variant for each cell of a 10 by 4 progress layout, following the same rules as the
     * background grid.
     */
    private final int[][] proceduralProgressTiles = new int[10][4];

    public ExcavationTheme(String blockId, boolean isGravel) {
        ThemeRegistry.BlockPalette custom = ThemeRegistry.getPaletteById(blockId);
        if (custom != null) {
            this.baseTexture = custom.base();
            this.hardTexture1 = custom.hard1();
            this.hardTexture2 = custom.hard2();
            // Custom palettes carry no substrate, so getSubstrateTexture returns null for
            // procedural themes.
            this.substrateTexture = null;
            this.progressBgTexture = custom.progressBg();
            this.progressFillTexture = custom.progressFill();
            this.translationKey = custom.translationKey();
            this.isProcedural = true;

            // Procedural UI layout
            Random r = new Random(blockId.hashCode());
            // The generator is seeded with the id's hash, so the same block id always yields the
            // same layout, because String.hashCode depends only on the string's contents.
            for (int row = 0; row < ExcavationGrid.GRID_SIZE; row++) {
                for (int col = 0; col < ExcavationGrid.GRID_SIZE; col++) {
                    proceduralBgTiles[row][col] = r.nextInt(3);
                }
            }
            for (int row = 0; row < 10; row++) {
                for (int col = 0; col < 4; col++) {
                    int roll = r.nextInt(5);
                    // Five equally likely rolls map to 0, 1 or 2 with weights 3, 1 and 1, so about
                    // 60% of progress cells get variant 0.
                    proceduralProgressTiles[row][col] = roll == 1 ? 1 : (roll == 2 ? 2 : 0);
                }
            }
        } else {
            if (isGravel) {
                this.baseTexture = ResourceLocation.withDefaultNamespace("textures/block/gravel.png");
                this.hardTexture1 = ResourceLocation.withDefaultNamespace("textures/block/stone.png");
                this.hardTexture2 = ResourceLocation.withDefaultNamespace("textures/block/cobblestone.png");
                this.substrateTexture = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_substrate.png");
                this.progressBgTexture = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_progress_bg.png");
                this.progressFillTexture = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/gravel_progress_fill.png");
                this.translationKey = "gui.archaeologychaos.gravel_layer";
            } else {
                // General Sand Layer Defaults
                this.baseTexture = ResourceLocation.withDefaultNamespace("textures/block/sand.png");
                this.hardTexture1 = ResourceLocation.withDefaultNamespace("textures/block/sandstone.png");
                this.hardTexture2 = ResourceLocation.withDefaultNamespace("textures/block/sandstone_top.png");
                this.substrateTexture = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/sand_substrate.png");
                this.progressBgTexture = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/sand_progress_bg.png");
                this.progressFillTexture = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/sand_progress_fill.png");
                this.translationKey = "gui.archaeologychaos.sand_layer";
            }
            this.isProcedural = false;
        }
    }

    /**
     * HARD_1 and HARD_2 get their own textures; BASE and any other type fall through to the base
     * texture.
     */
    public ResourceLocation getTexture(TileType type) {
        switch (type) {
            case HARD_1: return hardTexture1;
            case HARD_2: return hardTexture2;
            default: return baseTexture;
        }
    }

    public boolean isProcedural() {
        return isProcedural;
    }

    /**
     * Indices must lie in 0 to GRID_SIZE - 1, or the array access throws.
     */
    public int getProceduralBgTile(int r, int c) {
        return proceduralBgTiles[r][c];
    }

    /**
     * Rows run from 0 to 9 and columns from 0 to 3.
     */
    public int getProceduralProgressTile(int r, int c) {
        return proceduralProgressTiles[r][c];
    }

    public ResourceLocation getSubstrateTexture() {
        return substrateTexture;
    }

    public ResourceLocation getProgressBgTexture() {
        return progressBgTexture;
    }

    public ResourceLocation getProgressFillTexture() {
        return progressFillTexture;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
