// Stand-in for the host (Minecraft 1.21.1): the advancement triggers the mod fires. No advancement of the
// stand-in listens to "item used on block", so firing it changes nothing.
package net.minecraft.advancements;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final ItemUsedOnLocationTrigger ITEM_USED_ON_BLOCK = new ItemUsedOnLocationTrigger();

    public static class ItemUsedOnLocationTrigger {
        public void trigger(ServerPlayer player, BlockPos pos, ItemStack tool) {}
    }
}
