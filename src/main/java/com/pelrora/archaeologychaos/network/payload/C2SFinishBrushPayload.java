/*
 * Carries the outcome of a brushing session: the block position, whether it succeeded, and the
 * reward stacks. STREAM_CODEC writes and reads these three fields in declaration order and
 * rebuilds the record through its canonical constructor. TYPE gives the payload its channel id.
 */
package com.pelrora.archaeologychaos.network.payload;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Component order must match the codec entries below, because composite decodes positionally into
 * this constructor. Rewards use the optional stack codec, so the list may contain empty stacks.
 */
public record C2SFinishBrushPayload(
        BlockPos pos,
        boolean success,
        List<ItemStack> rewards
) implements CustomPacketPayload {

    /**
     * The id archaeologychaos:finish_brush must be identical on both sides for the payload to be
     * matched to this codec.
     */
    public static final CustomPacketPayload.Type<C2SFinishBrushPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "finish_brush")
    );

    // 多字段 Codec 组合
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SFinishBrushPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, C2SFinishBrushPayload::pos,
            ByteBufCodecs.BOOL, C2SFinishBrushPayload::success,
            ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list()), C2SFinishBrushPayload::rewards,
            C2SFinishBrushPayload::new
    );

    /**
     * Returns the shared TYPE constant so the networking layer can route this payload by its id.
     */
    @Override
    public CustomPacketPayload.Type<C2SFinishBrushPayload> type() {
        return TYPE;
    }
}
