/*
 * Draws a brush or an iron pickaxe at the mouse and swings it while the button is held. update
 * advances the swing clock, and render applies the matching rotation.
 */
package com.pelrora.archaeologychaos.client.gui;

import com.mojang.math.Axis;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ToolCursorRenderer {
    private final ItemStack brushStack = new ItemStack(Items.BRUSH);
    private final ItemStack pickaxeStack = new ItemStack(Items.IRON_PICKAXE);
    private float animTime = 0.0f;

    public ToolCursorRenderer() {}

    public void update(boolean isMouseDown, float partialTick) {
        if (isMouseDown) {
            animTime += partialTick * 0.15f;
        } else {
            // Winds back faster than it advances, 0.25 against 0.15 per unit, and stops at 0 so
            // the tool ends unrotated.
            animTime = Math.max(0.0f, animTime - partialTick * 0.25f);
        }
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, boolean isPickaxeActive) {
        ItemStack activeToolStack = isPickaxeActive ? pickaxeStack : brushStack;

        guiGraphics.pose().pushPose();
        // Translating first makes later rotations pivot on the cursor point.
        guiGraphics.pose().translate(mouseX, mouseY, 0.0f);

        if (animTime > 0.001f) {
            if (isPickaxeActive) {
                // Wafting smash rotation
                float strikeAngle = -(float) Math.abs(Math.sin(animTime * 2.0f)) * 35.0f;
                // The angle ranges from 0 to -35 degrees, with one full strike for each pi/2 of
                // animTime.
                guiGraphics.pose().mulPose(Axis.ZP.rotationDegrees(strikeAngle));
            } else {
                // Sweeping smooth rotation
                float sweepAngle = (float) Math.sin(animTime * 2.8f) * 20.0f;
                guiGraphics.pose().mulPose(Axis.ZP.rotationDegrees(sweepAngle));
            }
        }

        // Shift render coordinates to visually settle the item hilt exactly at tip of cursor
        guiGraphics.renderItem(activeToolStack, -3, -13);

        guiGraphics.pose().popPose();
    }
}
