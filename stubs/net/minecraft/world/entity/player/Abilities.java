// Stand-in for the host (the game's player abilities), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode's instant building. */
    public boolean f_35937_;
}
