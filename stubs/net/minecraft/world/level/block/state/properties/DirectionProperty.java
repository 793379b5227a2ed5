// Stand-in for the host (the game's direction block state property), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(String name) { super(name); }
}
