/*
 * Opens a BrushScreen on the client from an open-brush-screen payload, passing its position, block
 * id, gravel flag and reward list straight through.
 */
package com.pelrora.archaeologychaos.network.client;

import com.pelrora.archaeologychaos.client.gui.BrushScreen;
import com.pelrora.archaeologychaos.network.payload.S2COpenBrushScreenPayload;

import net.minecraft.client.Minecraft;

public class ClientPayloadHandler {
	public static void handleOpenBrushScreen(S2COpenBrushScreenPayload payload) {
		Minecraft.getInstance().setScreen(new BrushScreen(payload.pos(), payload.blockId(), payload.isGravel(), payload.rewards()));
	}

}
