// Stand-in for the host (the game's sound categories), for runs and tests only; not in the mod's jar.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
