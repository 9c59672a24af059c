// Stand-in for the host (Minecraft 1.21.1): the codecs of plain values and lists.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = StreamCodec.of(RegistryFriendlyByteBuf::writeBoolean, RegistryFriendlyByteBuf::readBoolean);
    StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(RegistryFriendlyByteBuf::writeUtf, RegistryFriendlyByteBuf::readUtf);

    static <B extends RegistryFriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buffer, values) -> {
            // The count goes out as a fixed four-byte int, unlike Minecraft's list codec, which
            // writes it as a VarInt.
            buffer.writeInt(values.size());
            values.forEach(value -> codec.encode(buffer, value));
        }, buffer -> {
            int size = buffer.readInt();
            List<V> values = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                values.add(codec.decode(buffer));
            }
            return values;
        });
    }
}
