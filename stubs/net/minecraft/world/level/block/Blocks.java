// Stand-in for the host (the few game blocks the mod names), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50414_ = new BannerBlock(DyeColor.WHITE, BlockBehaviour.Properties.m_284310_());
    public static final Block f_50430_ = new WallBannerBlock(DyeColor.WHITE, BlockBehaviour.Properties.m_284310_());
}
