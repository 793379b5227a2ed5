// Stand-in for the host (the game's EntityBlock), for runs and tests only; not in the mod's jar.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public interface EntityBlock {
    @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state);
}
