/*
 * Pairs a reward item with the grid row and column it came from.
 */
package com.pelrora.archaeologychaos.client.gui;

import net.minecraft.world.item.ItemStack;

public record RewardPosition(ItemStack stack, int row, int col) {
}
