// Stand-in for the host (Minecraft 1.21.1): a block, with its sound set and its one state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final SoundType soundType;
    private final BlockState defaultState = new BlockState(this);

    public Block(SoundType soundType) {
        this.soundType = soundType;
    }

    public SoundType getSoundType() {
        return soundType;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Drops the stack into the level at that position. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Ignores the position, while the game spawns an item entity there.
        level.drops.add(stack);
    }
}
