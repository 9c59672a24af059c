// Stand-in for the host (Minecraft 1.21.1): the GUI drawing calls; there is no renderer, so they draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {}
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    /**
     * Returns nothing here; the game's drawString returns an int.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {}
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {}
    public void renderItem(ItemStack stack, int x, int y) {}
    public void enableScissor(int x1, int y1, int x2, int y2) {}
    public void disableScissor() {}
}
