// Stand-in for the host (the game's loot parameter keys the mod reads), for runs and tests only;
// not in the mod's jar.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LootContextParams {
    public static final LootContextParam<BlockState> f_81461_ = new LootContextParam<>("block_state");
    public static final LootContextParam<BlockEntity> f_81462_ = new LootContextParam<>("block_entity");
}
