// Stand-in for the host (the game's Level: one side of the world, as maps and lists), for runs and tests
// only; not in the mod's jar.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** What happened in this level, kept for reading. */
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    public int blockUpdates;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public @Nullable BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Sets the block; a block with an entity gets a new one from the block. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and no neighbour, light or client updates follow, unlike the game,
        // which uses the flags to choose them.
        blockEntities.remove(pos);
        blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    /** Breaks the block; with drop set, what the block drops (its entity in the loot params) lands there. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == Blocks.f_50016_) return false;
        if (drop && !f_46443_) {
            LootParams.Builder params = new LootParams.Builder(this)
                    .m_287286_(LootContextParams.f_81461_, state)
                    .m_287286_(LootContextParams.f_81462_, m_7702_(pos));
            for (var stack : state.m_60734_().m_49635_(state, params)) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
            }
        }
        // The position is simply emptied, with no break particles or game event, unlike the game,
        // which also leaves the block's fluid in place.
        blocks.remove(pos);
        blockEntities.remove(pos);
        return true;
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates++; }

    /** Time stands still here. */
    public long m_46467_() { return 0L; }

    public GameRules m_46469_() { return gameRules; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public void m_220400_(@Nullable Entity entity, GameEvent event, Vec3 position) { gameEvents.add(event); }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(sound);
    }
}
