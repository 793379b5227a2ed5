// Stand-in for the host (the game's byte and int tags), for runs and tests only; not in the mod's jar.
package net.minecraft.nbt;

final class NumberTag implements Tag {
    final byte id;
    final int value;

    NumberTag(byte id, int value) { this.id = id; this.value = value; }

    @Override public byte m_7060_() { return id; }
    @Override public String m_7916_() { return Integer.toString(value); }
    @Override public boolean equals(Object o) { return o instanceof NumberTag n && n.id == id && n.value == value; }
    @Override public int hashCode() { return 31 * id + value; }
    @Override public String toString() { return value + (id == 1 ? "b" : ""); }
}
