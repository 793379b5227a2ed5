// Stand-in for the loader's network directions (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER
}
