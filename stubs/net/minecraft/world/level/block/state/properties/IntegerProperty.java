// Stand-in for the host (the game's integer block state property), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(String name) { super(name); }
}
