// Stand-in for the host (the game's synched data key), for runs and tests only; not in the mod's jar.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
