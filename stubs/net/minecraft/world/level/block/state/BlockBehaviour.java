// Stand-in for the host (the game's BlockBehaviour and its properties), for runs and tests only;
// not in the mod's jar.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    /** Hardness, sound, light and the like only steer the host's physics and drawing; none are kept. */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }

        /** A copy of another block's properties. */
        public static Properties m_60926_(BlockBehaviour block) { return new Properties(); }
    }
}
