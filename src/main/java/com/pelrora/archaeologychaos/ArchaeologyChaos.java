/*
 * Serves as the mod's main entry point: the constructor subscribes one setup handler that only
 * logs, and hooks the network class's payload registration onto the mod event bus so packets such
 * as the brush result are registered during loading.
 */
package com.pelrora.archaeologychaos;

import com.pelrora.archaeologychaos.network.ArchaeologyChaosNetwork;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

/**
 * NeoForge builds this class once per mod load and passes in the mod-specific event bus and
 * container.
 */
@Mod(ArchaeologyChaos.MODID)
public class ArchaeologyChaos {
    public static final String MODID = "archaeologychaos";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ArchaeologyChaos(IEventBus modEventBus, ModContainer modContainer) {
        // Listeners must be added here in the constructor, because the lifecycle events fire after
        // construction.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(ArchaeologyChaosNetwork::registerPayloads);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("ArchaeologyChaos common setup initialized.");
    }
}
