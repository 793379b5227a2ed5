// Stand-in for the host (the game's Packet type), for runs and tests only; not in the mod's jar.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
