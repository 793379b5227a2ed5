// Stand-in for the host (the game's list tag), for runs and tests only; not in the mod's jar.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public Tag get(int index) { return list.get(index); }
    @Override public int size() { return list.size(); }
    @Override public void add(int index, Tag tag) { list.add(index, tag); }
    @Override public Tag set(int index, Tag tag) { return list.set(index, tag); }
    @Override public Tag remove(int index) { return list.remove(index); }

    @Override public byte m_7060_() { return 9; }
    @Override public String m_7916_() { return list.toString(); }
}
