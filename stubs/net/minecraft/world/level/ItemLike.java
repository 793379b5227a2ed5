// Stand-in for the host (the game's ItemLike), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
