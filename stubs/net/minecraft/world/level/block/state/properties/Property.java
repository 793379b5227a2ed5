// Stand-in for the host (the game's block state property), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
