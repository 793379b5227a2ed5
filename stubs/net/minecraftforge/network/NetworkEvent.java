// Stand-in for the loader's network event context (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a packet to the server; null on the client. */
        public @Nullable ServerPlayer getSender() { return sender; }

        /** The host's main thread is the caller's here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Nothing else waits on the packet here. */
        public void setPacketHandled(boolean handled) {}
    }
}
