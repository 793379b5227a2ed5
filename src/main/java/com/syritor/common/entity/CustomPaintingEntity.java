/*
 * Keeps a hanging painting's design id and its width and height in pixels as synched entity data,
 * so values set on the server reach every client copy. The placement constructor applies the
 * facing through m_6022_, then the three synched values, then calls m_7087_, so anything that
 * reads the size sees the design's dimensions rather than the 32 by 32 defaults. m_7380_ and
 * m_7378_ save and load the same values under the keys Facing, DesignId, Width and Height. The
 * spawn packet carries only the facing, which the client copy restores in m_141965_.
 */
package com.syritor.common.entity;

import com.syritor.common.item.CustomPaintingItem;
import com.syritor.common.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CustomPaintingEntity extends HangingEntity {

    /**
     * These accessors belong to this class; m_8097_ gives each its starting value, an empty id and
     * 32 for both sides, before any getter reads it.
     */
    private static final EntityDataAccessor<String> DATA_DESIGN_ID = SynchedEntityData.m_135353_(CustomPaintingEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> DATA_WIDTH = SynchedEntityData.m_135353_(CustomPaintingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_HEIGHT = SynchedEntityData.m_135353_(CustomPaintingEntity.class, EntityDataSerializers.f_135028_);

    public CustomPaintingEntity(EntityType<? extends CustomPaintingEntity> type, Level level) {
        super(type, level);
    }

    public CustomPaintingEntity(Level level, BlockPos pos, Direction direction, String designId, int width, int height) {
        super(ModEntities.CUSTOM_PAINTING.get(), level, pos);
        this.m_6022_(direction);
        this.setDesignId(designId);
        this.setWidthPixels(width);
        this.setHeightPixels(height);
        this.m_7087_();
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_DESIGN_ID, "");
        this.f_19804_.m_135372_(DATA_WIDTH, 32);
        this.f_19804_.m_135372_(DATA_HEIGHT, 32);
    }

    public String getDesignId() {
        return this.f_19804_.m_135370_(DATA_DESIGN_ID);
    }

    public void setDesignId(String id) {
        // A null id is stored as the empty string, so getDesignId never returns null and m_7380_
        // always has a string to write.
        this.f_19804_.m_135381_(DATA_DESIGN_ID, id != null ? id : "");
    }

    public int getWidthPixels() {
        return this.f_19804_.m_135370_(DATA_WIDTH);
    }

    public void setWidthPixels(int width) {
        // Widths below 16 are raised to 16: setWidthPixels(0), as when a loaded tag lacks Width,
        // stores 16, while 48 stays 48.
        this.f_19804_.m_135381_(DATA_WIDTH, Math.max(16, width));
    }

    public int getHeightPixels() {
        return this.f_19804_.m_135370_(DATA_HEIGHT);
    }

    public void setHeightPixels(int height) {
        // The same floor of 16 applies to the height, so a design reporting 8 pixels still hangs
        // at 16.
        this.f_19804_.m_135381_(DATA_HEIGHT, Math.max(16, height));
    }

    @Override
    public int m_7076_() {
        // The size reported upward is read from synched data each time, so it always follows the
        // stored design size with its floor of 16.
        return getWidthPixels();
    }

    @Override
    public int m_7068_() {
        return getHeightPixels();
    }

    @Override
    public void m_5553_(@Nullable Entity breaker) {
        // When the f_46137_ rule is off, nothing happens at all, not even the sound.
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
            this.m_5496_(SoundEvents.f_12175_, 1.0F, 1.0F);
            if (breaker instanceof Player player) {
                // A breaker whose m_150110_().f_35937_ flag is set still hears the sound but gets
                // no item.
                if (player.m_150110_().f_35937_) {
                    return;
                }
            }
            ItemStack stack = new ItemStack(ModItems.CUSTOM_PAINTING.get());
            // The dropped item carries only the design id; width and height are looked up again
            // from DesignManager when it is placed.
            CustomPaintingItem.setDesignId(stack, this.getDesignId());
            this.m_19983_(stack);
        }
    }

    @Override
    public void m_7084_() {
        this.m_5496_(SoundEvents.f_12176_, 1.0F, 1.0F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Facing is saved as a single byte from m_122416_ and turned back into a Direction by
        // m_122407_ in m_7378_.
        tag.m_128344_("Facing", (byte) this.f_31699_.m_122416_());
        tag.m_128359_("DesignId", getDesignId());
        tag.m_128405_("Width", getWidthPixels());
        tag.m_128405_("Height", getHeightPixels());
        super.m_7380_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // f_31699_ is set directly here, and m_6022_ runs again after super.m_7378_, so the facing
        // is applied after the superclass has read its own data.
        this.f_31699_ = Direction.m_122407_(tag.m_128445_("Facing"));
        this.setDesignId(tag.m_128461_("DesignId"));
        this.setWidthPixels(tag.m_128451_("Width"));
        this.setHeightPixels(tag.m_128451_("Height"));
        super.m_7378_(tag);
        this.m_6022_(this.f_31699_);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The facing's m_122411_ value travels in the add-entity packet's data field along with
        // m_31748_.
        return new ClientboundAddEntityPacket(this, this.f_31699_.m_122411_(), this.m_31748_());
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        // The client reads that data field back into a Direction; design id and size reach the
        // client through synched data, not this packet.
        this.m_6022_(Direction.m_122376_(packet.m_131509_()));
    }
}
