// Stand-in for the host (Minecraft 1.21.1): the sound set of a block.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType EMPTY = new SoundType();
    public static final SoundType SAND = new SoundType();
    public static final SoundType GRAVEL = new SoundType();
    public static final SoundType SUSPICIOUS_SAND = new SoundType();
    public static final SoundType SUSPICIOUS_GRAVEL = new SoundType();
}
