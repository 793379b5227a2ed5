// Stand-in for the host (the game's Registry type, used only as a key type here); not in the mod's jar.
package net.minecraft.core;

public interface Registry<T> {
}
