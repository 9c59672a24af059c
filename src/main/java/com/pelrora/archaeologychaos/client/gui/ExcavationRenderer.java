/*
 * Draws the excavation field in layers: a themed background, revealed reward items, the remaining
 * tiles with their shake offsets, particles, and a wooden frame over the border. Before the tiles
 * are drawn, it also advances the grid's shakes and particles, so per-frame animation runs only
 * while the field is drawn. BrushScreen calls renderField each frame with the animated startY and
 * the resting targetStartY.
 */
package com.pelrora.archaeologychaos.client.gui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ExcavationRenderer {
    private static final ResourceLocation FRAME_TEXTURE = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/oak_frame.png");

    public static void renderField(GuiGraphics guiGraphics, ExcavationGrid grid, ExcavationTheme theme, int startX, int startY, int targetStartY) {
        int gridDim = ExcavationGrid.GRID_SIZE * ExcavationGrid.TILE_SIZE; // 160x160 pixels

        // 1. Draw board background
        if (theme.isProcedural()) {
            for (int r = 0; r < ExcavationGrid.GRID_SIZE; r++) {
                for (int c = 0; c < ExcavationGrid.GRID_SIZE; c++) {
                    int drawX = startX + c * ExcavationGrid.TILE_SIZE;
                    int drawY = startY + r * ExcavationGrid.TILE_SIZE;
                    int typeIdx = theme.getProceduralBgTile(r, c);
                    ResourceLocation tex = switch (typeIdx) {
                        case 1 -> theme.getTexture(TileType.HARD_1);
                        case 2 -> theme.getTexture(TileType.HARD_2);
                        default -> theme.getTexture(TileType.BASE);
                    };
                    guiGraphics.blit(tex, drawX, drawY, 0, 0, ExcavationGrid.TILE_SIZE, ExcavationGrid.TILE_SIZE, 16, 16);
                }
            }
            // Add a slight transparent dark overlay
            guiGraphics.fill(startX, startY, startX + gridDim, startY + gridDim, 0x66000000);
        } else {
            // Draw static 160x160 substrate map
            guiGraphics.blit(theme.getSubstrateTexture(), startX, startY, 0, 0, gridDim, gridDim, 160, 160);
        }

        // 2. Draw reward items behind foreground tiles
        for (RewardPosition rp : grid.getRewardPositions()) {
            if (!rp.stack().isEmpty()) {
                ExcavationTile tile = grid.getTile(rp.row(), rp.col());
                // Only rewards under cleared tiles are drawn. Uncleared tiles are drawn later and
                // skip cleared cells, so the items would be covered anyway.
                if (tile.isCleared()) {
                    int drawX = startX + rp.col() * ExcavationGrid.TILE_SIZE;
                    int drawY = startY + rp.row() * ExcavationGrid.TILE_SIZE;
                    // Draw the item, shifted one pixel up and left
                    guiGraphics.renderItem(rp.stack(), drawX - 1, drawY - 1);
                }
            }
        }

        // 3. Update grid shakes and particles before rendering
        grid.updateShakesAndParticles();

        // 4. Draw foreground tiles
        renderTiles(guiGraphics, grid, theme, startX, startY);

        // 5. Draw particles
        List<GuiParticle> particles = grid.getParticles();
        if (!particles.isEmpty()) {
            // Particles are shifted by the current slide offset (startY minus targetStartY), so
            // they move with the field while it is still sliding in.
            int particleOffsetY = startY - targetStartY;
            for (GuiParticle p : particles) {
                guiGraphics.blit(p.getTexture(), (int)p.getX(), (int)(p.getY() + particleOffsetY), 
                                 p.getU(), p.getV(), p.getSize(), p.getSize(), 16, 16);
            }
        }

        // 6. Draw the wooden frame over the field border
        guiGraphics.blit(FRAME_TEXTURE, startX - 8, startY - 8, 0, 0, 176, 176, 176, 176);
    }

    private static void renderTiles(GuiGraphics guiGraphics, ExcavationGrid grid, ExcavationTheme theme, int startX, int startY) {
        // Draw every uncleared tile at its current shake offset
        for (int r = 0; r < ExcavationGrid.GRID_SIZE; r++) {
            for (int c = 0; c < ExcavationGrid.GRID_SIZE; c++) {
                ExcavationTile tile = grid.getTile(r, c);
                if (tile.isCleared()) continue;

                ResourceLocation texture = theme.getTexture(tile.getType());
                // The shake offsets are cast to int, so sub-pixel shakes below 1 px draw at the
                // base position.
                int drawX = startX + c * ExcavationGrid.TILE_SIZE + (int)tile.getOffsetX();
                int drawY = startY + r * ExcavationGrid.TILE_SIZE + (int)tile.getOffsetY();

                guiGraphics.blit(texture, drawX, drawY, 0, 0, ExcavationGrid.TILE_SIZE, ExcavationGrid.TILE_SIZE, 16, 16);
            }
        }
    }
}
