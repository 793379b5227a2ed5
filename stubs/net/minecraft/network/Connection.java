// Stand-in for the host (the game's network Connection, unused here), for runs and tests only; not in the mod's jar.
package net.minecraft.network;

public class Connection {
}
