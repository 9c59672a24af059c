/*
 * Animates found rewards flying from their grid cells to a centred row while the screen dims, then
 * holds the result on screen. Each renderAndTick call advances the state and draws one frame. It
 * returns true once the hold has run out.
 */
package com.pelrora.archaeologychaos.client.gui;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class RewardShowcase {
    private final List<RewardPosition> rewards;
    private float progress = 0.0f;
    private float holdTimer = 50.0f;
    private boolean animComplete = false;

    public RewardShowcase(List<RewardPosition> rewards) {
        this.rewards = rewards;
    }

    public boolean renderAndTick(GuiGraphics guiGraphics, Font font, int screenWidth, int screenHeight, int gridStartX, int gridStartY, float partialTick) {
        if (progress < 1.0f) {
            // At 0.04 per unit of partialTick, the fly-in takes 25 units; the 50-unit hold starts
            // counting only on the call after progress reaches 1.
            progress = Math.min(1.0f, progress + partialTick * 0.04f);
        } else {
            animComplete = true;
            holdTimer -= partialTick;
        }

        // Smoothing out the animation easing (cubic ease-out)
        float t = 1.0f - (float) Math.pow(1.0f - progress, 3);

        // Dim the screen behind (alpha from 0 to 0.8)
        int alpha = (int)(t * 204.0f);
        // 204 is 80% of 255; shifting it into the top byte gives black at that alpha.
        guiGraphics.fill(0, 0, screenWidth, screenHeight, alpha << 24);

        // Victory text appearing
        if (t > 0.4f) {
            // Because of the ease curve, t passes 0.4 once progress exceeds about 0.16.
            Component victoryTitle = Component.translatable("gui.archaeologychaos.reward_found");
            int titleWidth = font.width(victoryTitle);
            guiGraphics.drawString(font, victoryTitle, (screenWidth - titleWidth) / 2, screenHeight / 2 - 50, 0xFFFFFF, false);
        }

        int count = rewards.size();
        int itemSpacing = 44;
        // Centres the row: with 3 items on a 320-wide screen, the items land at x 116, 160 and
        // 204.
        int targetStartX = screenWidth / 2 - ((count - 1) * itemSpacing) / 2;
        int targetCenterY = screenHeight / 2 - 8;

        for (int i = 0; i < count; i++) {
            RewardPosition rp = rewards.get(i);
            // A skipped stack still uses up its index, so it leaves a gap in the row.
            if (rp.stack().isEmpty()) continue;

            // Source coordinate inside storage grid (center of the slot)
            float startX = gridStartX + rp.col() * ExcavationGrid.TILE_SIZE + 8.0f;
            float startY = gridStartY + rp.row() * ExcavationGrid.TILE_SIZE + 8.0f;

            // Target coordinate on horizontal showcase line
            float endX = targetStartX + (i * itemSpacing);
            float endY = targetCenterY;

            // Interpolated coordinate & scale
            float currentX = startX + (endX - startX) * t;
            float currentY = startY + (endY - startY) * t;
            float currentScale = 1.0f + (1.8f - 1.0f) * t; // From 1x to 1.8x scale

            guiGraphics.pose().pushPose();
            // The code translates first and then scales, and draws the item at -8,-8, which is
            // half its 16-pixel size, so the item grows around its centre point.
            guiGraphics.pose().translate(currentX, currentY, 0.0f);
            guiGraphics.pose().scale(currentScale, currentScale, 1.0f);

            // Render item centered on the current position
            guiGraphics.renderItem(rp.stack(), -8, -8);

            guiGraphics.pose().popPose();
        }

        return holdTimer <= 0.0f;
    }

    public boolean isAnimComplete() {
        return animComplete;
    }
}
