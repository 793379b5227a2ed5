// Stand-in for the host (the game's math helpers), for runs and tests only; not in the mod's jar.
package net.minecraft.util;

public class Mth {
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
}
