// Stand-in for the host (Minecraft 1.21.1): the data a block keeps in its level.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;

public class BlockEntity {
    protected Level level;

    public void setLevel(Level level) {
        this.level = level;
    }
}
