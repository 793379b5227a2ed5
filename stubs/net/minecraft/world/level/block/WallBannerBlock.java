// Stand-in for the host (the game's WallBannerBlock), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallBannerBlock extends Block implements EntityBlock {
    /** The side the banner faces, out of the wall it hangs on. */
    public static final DirectionProperty f_57916_ = new DirectionProperty("facing");

    private final DyeColor color;

    public WallBannerBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
        m_49959_(new BlockState(this, Map.of(f_57916_, Direction.NORTH)));
    }

    public DyeColor m_48674_() { return color; }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
