// Stand-in for the host (the game's standing BannerBlock), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BannerBlock extends Block implements EntityBlock {
    /** Sixteen-step rotation, 0 to 15. */
    public static final IntegerProperty f_49007_ = new IntegerProperty("rotation");

    private final DyeColor color;

    public BannerBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
        m_49959_(new BlockState(this, Map.of(f_49007_, 0)));
    }

    public DyeColor m_48674_() { return color; }

    /** The game's own banner entity is not stood in for. */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
