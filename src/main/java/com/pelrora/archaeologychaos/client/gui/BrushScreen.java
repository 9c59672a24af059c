/*
 * Runs the client-side excavation minigame for one block position. It builds a themed 10x10 grid
 * seeded with the given reward stacks, sends mouse presses and drags to the grid, and draws the
 * field, the side progress panel and the tool cursor every frame. On open, the field slides up
 * from below over 280 ms, then the side panel slides in over 180 ms. Hit testing uses the same
 * animated offset as drawing. Once the grid reports all tiles cleared, a RewardShowcase takes
 * over, and the result goes to the server at most once as a C2SFinishBrushPayload: success after
 * the showcase, failure on any other close.
 */
package com.pelrora.archaeologychaos.client.gui;

import com.pelrora.archaeologychaos.network.payload.C2SFinishBrushPayload;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

public class BrushScreen extends Screen {
    private static final float ANIMATION_DURATION_MS = 280.0f;
    /**
     * Equals the 160 px field height, so the field starts one full field height below its resting
     * place.
     */
    private static final float START_Y_OFFSET = ExcavationGrid.GRID_SIZE * ExcavationGrid.TILE_SIZE; // grid field size
    private static final float SIDE_PANEL_DURATION_MS = 180.0f;

    private final BlockPos pos;
    private final List<ItemStack> rewards;

    private final ExcavationTheme theme;
    private final ExcavationGrid grid;
    private final ExcavationProgressWidget progressWidget;
    private final ToolCursorRenderer toolCursorRenderer;

    private boolean isPickaxeActive = false;
    private boolean isMouseDown = false;
    private boolean isFinished = false;
    private boolean isShowcasing = false;
    private RewardShowcase showcase;

    /**
     * Zero means init has not run yet, which both animation getters treat as the start state.
     */
    private long openTimeMs = 0;

    public BrushScreen(BlockPos pos, String blockId, boolean isGravel, List<ItemStack> rewards) {
        super(Component.translatable("gui.archaeologychaos.brush_title"));
        this.pos = pos;
        this.rewards = rewards;

        this.theme = new ExcavationTheme(blockId, isGravel);
        this.grid = new ExcavationGrid(rewards);
        this.progressWidget = new ExcavationProgressWidget();
        this.toolCursorRenderer = new ToolCursorRenderer();
    }

    @Override
    protected void init() {
        super.init();
        this.openTimeMs = Util.getMillis();
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Overridden to remove any default background blur
    }

    private float getAnimationYOffset() {
        // For example, with c1 = 1.35 at t = 0.5, easeOutBack is 1 - 0.29375 + 0.3375 = 1.04375,
        // so the offset is 160 * -0.04375 = -7 px. The field overshoots above its resting place
        // before it settles at 0.
        if (openTimeMs == 0) return START_Y_OFFSET; // starts offset below its final position
        long elapsed = Util.getMillis() - openTimeMs;
        if (elapsed >= ANIMATION_DURATION_MS) return 0.0f;
        
        float t = elapsed / ANIMATION_DURATION_MS;
        // Ease-out-back function:
        float c1 = 1.35f;
        float c3 = c1 + 1;
        float easeOutBack = 1 + c3 * (float) Math.pow(t - 1, 3) + c1 * (float) Math.pow(t - 1, 2);
        return START_Y_OFFSET * (1.0f - easeOutBack);
    }

    private float getSidePanelProgress() {
        if (openTimeMs == 0) return 0.0f;
        long elapsed = Util.getMillis() - openTimeMs;
        // The panel waits until the field slide ends. For example, at elapsed 370 ms, panelElapsed
        // is 90, p is 0.5, and the result is 1 - 0.125 = 0.875.
        if (elapsed <= ANIMATION_DURATION_MS) return 0.0f;
        long panelElapsed = elapsed - (long) ANIMATION_DURATION_MS;
        float p = Math.min(1.0f, panelElapsed / SIDE_PANEL_DURATION_MS);
        return 1.0f - (float) Math.pow(1.0f - p, 3); // easeOutCubic
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // While the showcase plays, every click is consumed. A click only ends the screen once the
        // showcase animation reports complete.
        if (isShowcasing) {
            if (showcase != null && showcase.isAnimComplete()) {
                finishExcavation(true);
            }
            return true;
        }

        if (!isFinished) {
            isMouseDown = true;
            // Button 0 is the brush and button 1 the pickaxe; the grid checks the button again to
            // decide whether the hit is valid.
            isPickaxeActive = (button == 1); // right click is pickaxe mode
            handleInteraction(mouseX, mouseY, button);
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Dragging repeats the hit on each tile the pointer crosses, but never during the showcase
        // or after finishing.
        if (!isFinished && !isShowcasing) {
            isMouseDown = true;
            isPickaxeActive = (button == 1);
            handleInteraction(mouseX, mouseY, button);
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Clearing this stops the cursor's pressed animation in the next render.
        isMouseDown = false;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    private void handleInteraction(double mouseX, double mouseY, int button) {
        int gridDim = ExcavationGrid.GRID_SIZE * ExcavationGrid.TILE_SIZE;
        int targetStartY = (this.height - gridDim) / 2;
        // The current animated offset is used, not the resting one, so a click during the slide-in
        // lands on the tile drawn under the pointer. For example, with a 400 px wide screen,
        // startX is (400 - 160) / 2 = 120.
        int currentStartY = (int) (targetStartY + getAnimationYOffset());
        int startX = (this.width - gridDim) / 2;

        boolean justCompleted = grid.processClick(mouseX, mouseY, button, startX, currentStartY, theme);
        // The grid returns true only on the click that clears the last tile, so the showcase and
        // its sound start once.
        if (justCompleted) {
            isShowcasing = true;
            this.showcase = new RewardShowcase(grid.getRewardPositions());
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.AMETHYST_BLOCK_RESONATE, 1.0f, 1.0f));
        }
    }

    private void finishExcavation(boolean success) {
        if (isFinished) return;
        // The flag is set before onClose, so onClose sees the screen as finished and does not send
        // a second, failing payload.
        isFinished = true;
        if (Minecraft.getInstance().getConnection() != null) {
            Minecraft.getInstance().getConnection().send(new C2SFinishBrushPayload(pos, success, rewards));
        }
        this.onClose();
    }

    @Override
    public void onClose() {
        // Any close before finishing, such as Escape, reports success = false. If there is no
        // connection, nothing is sent.
        if (!isFinished) {
            isFinished = true;
            if (Minecraft.getInstance().getConnection() != null) {
                Minecraft.getInstance().getConnection().send(new C2SFinishBrushPayload(pos, false, rewards));
            }
        }
        super.onClose();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 1. Dark translucent background gradient
        guiGraphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        int gridDim = ExcavationGrid.GRID_SIZE * ExcavationGrid.TILE_SIZE;
        int startX = (this.width - gridDim) / 2;
        int targetStartY = (this.height - gridDim) / 2;
        // Only the field uses the animated Y; the showcase below gets the resting targetStartY.
        int startY = (int) (targetStartY + getAnimationYOffset());

        if (isShowcasing) {
            // The early return skips the field, panel and cursor while the showcase is visible. A
            // finished showcase ends the screen with success.
            boolean finished = showcase.renderAndTick(guiGraphics, this.font, this.width, this.height, startX, targetStartY, partialTick);
            if (finished) {
                finishExcavation(true);
            }
            return;
        }

        // Title
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, startY - 22, 0xFFFFFF);

        // Render field
        ExcavationRenderer.renderField(guiGraphics, grid, theme, startX, startY, targetStartY);

        // Render side progress indicator & slide in animation
        float panelAnim = getSidePanelProgress();
        // This stays hidden during the first 280 ms. It is placed 12 px right of the field and 4
        // px above its top edge.
        if (panelAnim > 0) {
            int sidePanelX = startX + gridDim + 12;
            int sidePanelY = startY - 4;
            progressWidget.render(guiGraphics, this.font, sidePanelX, sidePanelY, grid.getClearedPercent(), theme, panelAnim);
        }

        // Update and render mining tool cursor
        toolCursorRenderer.update(isMouseDown, partialTick);
        toolCursorRenderer.render(guiGraphics, mouseX, mouseY, isPickaxeActive);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
