// Stand-in for the host (the game's sixteen-step rotation), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block.state.properties;

public class RotationSegment {
    /** Each of the sixteen segments is 22.5 degrees. */
    public static float m_245107_(int segment) { return segment * 22.5F; }
}
