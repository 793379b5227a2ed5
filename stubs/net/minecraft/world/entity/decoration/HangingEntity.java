// Stand-in for the host (the game's HangingEntity), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class HangingEntity extends Entity {
    /** The block the entity hangs in, in front of the wall. */
    protected BlockPos f_31698_;
    protected Direction f_31699_ = Direction.SOUTH;

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) {
        super(type, level);
    }

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos) {
        this(type, level);
        this.f_31698_ = pos;
    }

    public abstract int m_7076_();
    public abstract int m_7068_();
    public abstract void m_5553_(@Nullable Entity breaker);
    public abstract void m_7084_();

    public BlockPos m_31748_() { return f_31698_; }
    public Direction m_6350_() { return f_31699_; }

    /** Only horizontal facings; turns the entity to face out of the wall and recentres it. */
    protected void m_6022_(Direction direction) {
        if (direction.m_122434_().m_122478_()) throw new IllegalArgumentException("Hanging entities can't face " + direction);
        this.f_31699_ = direction;
        m_146922_(direction.m_122416_() * 90);
        m_7087_();
    }

    /** Centres the entity on its block, pushed against the wall behind it. */
    protected void m_7087_() {
        if (f_31698_ == null || f_31699_ == null) return;
        m_6034_(f_31698_.m_123341_() + 0.5 - f_31699_.m_122429_() * 0.46875,
                f_31698_.m_123342_() + 0.5,
                f_31698_.m_123343_() + 0.5 - f_31699_.m_122431_() * 0.46875);
    }

    public boolean m_7088_() { return true; }

    /** A hit on the server breaks it: it goes away and drops what its drop hook gives. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || m_9236_().f_46443_) return false;
        m_146870_();
        m_5553_(source.m_7639_());
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("TileX", f_31698_.m_123341_());
        tag.m_128405_("TileY", f_31698_.m_123342_());
        tag.m_128405_("TileZ", f_31698_.m_123343_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.f_31698_ = new BlockPos(tag.m_128451_("TileX"), tag.m_128451_("TileY"), tag.m_128451_("TileZ"));
    }

    @Override
    public void m_141965_(net.minecraft.network.protocol.game.ClientboundAddEntityPacket packet) {
        this.f_31698_ = new BlockPos((int) packet.m_131499_(), (int) packet.m_131500_(), (int) packet.m_131501_());
        super.m_141965_(packet);
    }
}
