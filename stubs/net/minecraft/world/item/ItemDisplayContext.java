// Stand-in for the host (the game's item display contexts), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI
}
