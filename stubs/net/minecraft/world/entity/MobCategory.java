// Stand-in for the host (the game's mob categories), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
