/*
 * Draws the vertical progress bar beside the excavation field: an 80x168 frame image over a 64x152
 * fill area inset 8 px, with the percentage text in the middle. The bar fills from the bottom,
 * either by cropping a static fill texture or by redrawing a darkened grid of theme tiles in full
 * brightness inside a scissor rectangle. The animProgress value from the screen scales and slides
 * the whole panel in, and fades the text in.
 */
package com.pelrora.archaeologychaos.client.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ExcavationProgressWidget {
    private static final ResourceLocation PROGRESS_FRAME_TEXTURE = ResourceLocation.fromNamespaceAndPath("archaeologychaos", "textures/gui/progress_frame.png");

    private static final int BAR_WIDTH = 64;
    private static final int BAR_HEIGHT = 152; // 9.5 tiles tall (152 pixels)
    private static final int TILE_SIZE = 16;

    public void render(GuiGraphics guiGraphics, Font font, int x, int y, int progressPercent, ExcavationTheme theme, float animProgress) {
        // At almost zero progress, nothing is drawn, which avoids a tiny, fully transparent panel
        // on the first frame.
        if (animProgress <= 0.001f) return;

        guiGraphics.pose().pushPose();
        // The pivot is the middle of the 80x168 frame, so the translate, scale, translate-back
        // sequence scales the panel about its center.
        float centerX = x + 40;
        float centerY = y + 84;
        
        // Scale in and slide in from the left
        float scale = 0.8f + 0.2f * animProgress;
        // For example, at animProgress 0.5 the scale is 0.9 and the panel sits 7.5 px left of its
        // final spot.
        float slideOffsetX = (1.0f - animProgress) * -15.0f;

        guiGraphics.pose().translate(centerX + slideOffsetX, centerY, 0);
        guiGraphics.pose().scale(scale, scale, 1.0f);
        guiGraphics.pose().translate(-centerX, -centerY, 0);

        int fillAreaX = x + 8;
        int fillAreaY = y + 8;

        if (theme.isProcedural()) {
            renderProceduralProgress(guiGraphics, theme, fillAreaX, fillAreaY, progressPercent);
        } else {
            renderStaticProgress(guiGraphics, theme, fillAreaX, fillAreaY, progressPercent);
        }

        // Render overlay frame over everything
        guiGraphics.blit(PROGRESS_FRAME_TEXTURE, x, y, 0, 0, 80, 168, 80, 168);

        // Render percentage text horizontally centered on the frame
        String percentText = progressPercent + "%";
        int textX = x + (80 - font.width(percentText)) / 2;
        int textY = y + 79;
        // The text fades with the animation. For example, 0.5 gives alpha 127, so the colour is
        // 0x7FFFFFFF.
        int textAlpha = (int) (Math.min(1.0f, animProgress) * 255.0f);
        int textColor = (textAlpha << 24) | 0xFFFFFF;
        guiGraphics.drawString(font, Component.literal(percentText), textX, textY, textColor, false);

        guiGraphics.pose().popPose();
    }

    private void renderStaticProgress(GuiGraphics guiGraphics, ExcavationTheme theme, int fillX, int fillY, int progressPercent) {
        // Draw background
        guiGraphics.blit(theme.getProgressBgTexture(), fillX, fillY, 0, 0, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);

        // Draw dynamic fill height
        int currentFillHeight = (BAR_HEIGHT * progressPercent / 100);
        if (currentFillHeight > 0) {
            int drawY = fillY + (BAR_HEIGHT - currentFillHeight);
            // The v offset matches the drawn height, so the visible fill is the bottom part of the
            // fill texture. For example, at 50% it starts at v = 76 and stays aligned with the
            // background.
            float vOffset = BAR_HEIGHT - currentFillHeight;
            guiGraphics.blit(theme.getProgressFillTexture(), fillX, drawY, 0, vOffset, BAR_WIDTH, currentFillHeight, BAR_WIDTH, BAR_HEIGHT);
        }
    }

    private void renderProceduralProgress(GuiGraphics guiGraphics, ExcavationTheme theme, int fillX, int fillY, int progressPercent) {
        // Draw base tiled background tiles
        renderTiledPaletteRect(guiGraphics, theme, fillX, fillY);

        // Draw darker overlay
        guiGraphics.fill(fillX, fillY, fillX + BAR_WIDTH, fillY + BAR_HEIGHT, 0x66000000);

        // Enable scissor to clip to dynamic fill height
        int currentFillHeight = (BAR_HEIGHT * progressPercent / 100);
        if (currentFillHeight > 0) {
            int fillTopY = fillY + (BAR_HEIGHT - currentFillHeight);
            // The scissor limits the second tile pass to the bottom currentFillHeight rows. Those
            // rows show undarkened tiles, while the rest stays dimmed.
            guiGraphics.enableScissor(fillX, fillTopY, fillX + BAR_WIDTH, fillY + BAR_HEIGHT);
            renderTiledPaletteRect(guiGraphics, theme, fillX, fillY);
            guiGraphics.disableScissor();
        }
    }

    private void renderTiledPaletteRect(GuiGraphics guiGraphics, ExcavationTheme theme, int startX, int startY) {
        // 4 columns x 10 rows of 16x16 tiles
        for (int c = 0; c < 4; c++) {
            for (int r = 0; r < 10; r++) {
                int typeIdx = theme.getProceduralProgressTile(r, c);
                // Index 1 selects the HARD_1 texture, 2 selects HARD_2, and any other value
                // selects BASE.
                ResourceLocation texture = switch (typeIdx) {
                    case 1 -> theme.getTexture(TileType.HARD_1);
                    case 2 -> theme.getTexture(TileType.HARD_2);
                    default -> theme.getTexture(TileType.BASE);
                };
                int renderW = Math.min(TILE_SIZE, BAR_WIDTH - c * TILE_SIZE);
                int renderH = Math.min(TILE_SIZE, BAR_HEIGHT - r * TILE_SIZE);
                guiGraphics.blit(texture, startX + c * TILE_SIZE, startY + r * TILE_SIZE, 0, 0, renderW, renderH, 16, 16);
            }
        }
    }
}
