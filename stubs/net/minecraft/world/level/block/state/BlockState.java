// Stand-in for the host (Minecraft 1.21.1): the state of a block at a position.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    /**
     * Ignores its arguments and returns the block's one sound set; NeoForge lets a block choose by
     * them.
     */
    public SoundType getSoundType(Level level, BlockPos pos, Entity entity) {
        return block.getSoundType();
    }
}
