// Stand-in for the host (the game's NBT tag), for runs and tests only; not in the mod's jar.
package net.minecraft.nbt;

public interface Tag {
    /** Type id: 1 byte, 3 int, 8 string, 9 list, 10 compound. */
    byte m_7060_();

    String m_7916_();
}
