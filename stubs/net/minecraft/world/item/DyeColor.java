// Stand-in for the host (the game's dye colours), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE
}
