// Stand-in for the host (the game's BlockBehaviour and its properties), for runs and tests only;
// not in the mod's jar.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public static class Properties {
        float strength;

        public static Properties m_284310_() { return new Properties(); }

        /** A copy of another block's properties. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.strength = block.f_60439_.strength;
            return copy;
        }

        public Properties m_60978_(float strength) {
            this.strength = strength;
            return this;
        }
    }
}
