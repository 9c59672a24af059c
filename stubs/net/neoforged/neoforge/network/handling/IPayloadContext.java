// Stand-in for the host (NeoForge 21.1): where a payload arrived; work is run at once, on the one thread there is.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    default CompletableFuture<Void> enqueueWork(Runnable task) {
        // NeoForge instead queues the task for the main game thread.
        task.run();
        return CompletableFuture.completedFuture(null);
    }
}
