// Stand-in for the host (the game's standing-or-wall block item), for runs and tests only; not in the mod's jar.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block f_43246_;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block standing, Block wall, Properties properties, Direction attachmentDirection) {
        super(standing, properties);
        this.f_43246_ = wall;
        this.attachmentDirection = attachmentDirection;
    }

    /** The wall form on a side face, facing out of it; the standing form on the face opposite the attachment. */
    @Override
    protected BlockState m_5965_(UseOnContext context) {
        Direction face = context.m_43719_();
        if (!face.m_122434_().m_122478_()) {
            return f_43246_.m_49966_().m_61124_(WallBannerBlock.f_57916_, face);
        }
        if (face != attachmentDirection.m_122424_()) return null;
        Player player = context.m_43723_();
        float yaw = player == null ? 0.0F : player.m_146908_();
        // Sixteen steps of 22.5 degrees, the banner turned to face the player.
        int rotation = Math.floorMod(Math.round((yaw + 180.0F) * 16.0F / 360.0F), 16);
        return m_40614_().m_49966_().m_61124_(BannerBlock.f_49007_, rotation);
    }
}
