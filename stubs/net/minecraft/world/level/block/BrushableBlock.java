// Stand-in for the host (Minecraft 1.21.1): a block a brush uncovers items in, and the block it turns into.
package net.minecraft.world.level.block;

public class BrushableBlock extends Block {
    private final Block turnsInto;

    public BrushableBlock(Block turnsInto, SoundType soundType) {
        super(soundType);
        this.turnsInto = turnsInto;
    }

    public Block getTurnsInto() {
        return turnsInto;
    }
}
