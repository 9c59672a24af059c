// Stand-in for the host (Minecraft 1.21.1): the position of a block.
package net.minecraft.core;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of((buffer, pos) -> {
        buffer.writeInt(pos.x);
        buffer.writeInt(pos.y);
        buffer.writeInt(pos.z);
    }, buffer -> new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt()));
}
