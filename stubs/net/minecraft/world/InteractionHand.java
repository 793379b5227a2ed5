// Stand-in for the host (the game's hands), for runs and tests only; not in the mod's jar.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
