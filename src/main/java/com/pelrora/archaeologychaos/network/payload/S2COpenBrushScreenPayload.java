/*
 * Holds what the client needs to open the brush screen for a block: its position, a block id
 * string, a gravel flag and the reward list. STREAM_CODEC serialises the four fields in
 * declaration order and rebuilds the record with its constructor. ClientPayloadHandler passes
 * every field unchanged into a new BrushScreen.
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
 * Keep this component order in step with the four codec entries, since decoding fills constructor
 * arguments by position.
 */
public record S2COpenBrushScreenPayload(
        BlockPos pos,
        String blockId,
        boolean isGravel,
        // 使用可选 ItemStack 的列表 Codec，确保此处依然支持 ItemStack.EMPTY
        List<ItemStack> rewards
) implements CustomPacketPayload {

    /**
     * Channel id archaeologychaos:open_brush_screen, which must match on sender and receiver.
     */
    public static final CustomPacketPayload.Type<S2COpenBrushScreenPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("archaeologychaos", "open_brush_screen")
    );

    /**
     * blockId is sent as UTF-8 under the codec's default length limit. The rewards list is
     * prefixed by its element count, so an empty list still writes that count.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2COpenBrushScreenPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, S2COpenBrushScreenPayload::pos,
            ByteBufCodecs.STRING_UTF8, S2COpenBrushScreenPayload::blockId,
            ByteBufCodecs.BOOL, S2COpenBrushScreenPayload::isGravel,
            ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list()), S2COpenBrushScreenPayload::rewards,
            S2COpenBrushScreenPayload::new
    );

    /**
     * Returns the shared TYPE so this payload is dispatched under its own id.
     */
    @Override
    public CustomPacketPayload.Type<S2COpenBrushScreenPayload> type() {
        return TYPE;
    }
}
