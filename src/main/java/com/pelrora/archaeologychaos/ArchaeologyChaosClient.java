/*
 * Serves as the client-only entry point, loaded only on the physical client, which logs once when
 * client setup runs.
 */
package com.pelrora.archaeologychaos;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@Mod(value = ArchaeologyChaos.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = ArchaeologyChaos.MODID, value = Dist.CLIENT)
public class ArchaeologyChaosClient {
    /**
     * The method is static because the class-level subscriber annotation registers static
     * handlers.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        ArchaeologyChaos.LOGGER.info("ArchaeologyChaos client setup initialized.");
    }
}
