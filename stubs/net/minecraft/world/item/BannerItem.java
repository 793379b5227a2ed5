// Stand-in for the host (the game's BannerItem), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class BannerItem extends StandingAndWallBlockItem {
    public BannerItem(Block standing, Block wall, Properties properties) {
        super(standing, wall, properties, Direction.DOWN);
    }
}
