// Stand-in for the host (the game's Entity), for runs and tests only; not in the mod's jar.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final SynchedEntityData f_19804_;
    private final Level level;
    private double x, y, z;
    private float yRot;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // The game skips silent entities; here every sound plays, always as NEUTRAL.
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void m_146850_(GameEvent event) { level.m_220400_(this, event, m_20182_()); }

    public ItemEntity m_19983_(ItemStack stack) {
        // The game also returns null on the client side; this stub spawns the drop there too.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean m_213877_() { return removed; }

    public void m_213846_(Component message) {}

    /** Saves as the game does for a stored entity, without its type id. */
    public CompoundTag m_20240_(CompoundTag tag) {
        // The game first writes position, motion, rotation and id data; only the subclass hook
        // runs here.
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { this.m_7378_(tag); }

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this, 0, m_20183_()); }

    public void m_141965_(ClientboundAddEntityPacket packet) {
        m_6034_(packet.m_131499_(), packet.m_131500_(), packet.m_131501_());
    }
}
