// Stand-in for the host (the game's tooltip flag), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false;

    boolean m_7050_();
}
