// Stand-in for the host (the game's client packet listener type), for runs and tests only; not in the mod's jar.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
