// Stand-in for the host (the game's Nameable), for runs and tests only; not in the mod's jar.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component m_7755_();

    default Component m_7770_() { return null; }
}
