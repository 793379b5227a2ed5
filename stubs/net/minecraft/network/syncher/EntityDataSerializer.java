// Stand-in for the host (the game's synched data serializer), for runs and tests only; not in the mod's jar.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
