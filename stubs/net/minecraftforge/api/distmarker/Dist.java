// Stand-in for the loader's Dist (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
