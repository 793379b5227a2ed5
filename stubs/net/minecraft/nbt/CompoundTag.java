// Stand-in for the host (the game's compound tag), for runs and tests only; not in the mod's jar.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new NumberTag((byte) 3, value)); }
    public void m_128344_(String key, byte value) { tags.put(key, new NumberTag((byte) 1, value)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 matches any number, as the game's check does. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        if (tag == null) return false;
        return tag.m_7060_() == type || (type == 99 && tag instanceof NumberTag);
    }

    /** A missing or mistyped key reads as "", 0, or a new detached compound or list. */
    public String m_128461_(String key) {
        Tag tag = tags.get(key);
        return tag instanceof StringTag ? tag.m_7916_() : "";
    }
    public int m_128451_(String key) { return tags.get(key) instanceof NumberTag n ? n.value : 0; }
    public byte m_128445_(String key) { return tags.get(key) instanceof NumberTag n ? (byte) n.value : 0; }
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    @Override public byte m_7060_() { return 10; }
    @Override public String m_7916_() { return tags.toString(); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return m_7916_(); }
}
