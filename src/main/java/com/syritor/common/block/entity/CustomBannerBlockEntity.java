/*
 * Block entity holding a banner's design ID and optional custom name. It writes both into NBT for
 * saving (m_183515_) and for the update tag (m_5995_), and reads them back through m_142466_. Both
 * the data packet and handleUpdateTag feed that same reader. setDesignId marks the entity changed
 * and, when a level is attached on the non-client side, pushes a block update, so the new ID
 * reaches clients.
 */
package com.syritor.common.block.entity;

import com.syritor.common.block.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CustomBannerBlockEntity extends BlockEntity implements Nameable {

    /**
     * Starts empty rather than null; setDesignId also maps null to an empty string.
     */
    private String designId = "";
    @Nullable
    private Component name;

    public CustomBannerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CUSTOM_BANNER.get(), pos, state);
    }

    public String getDesignId() {
        return designId != null ? designId : "";
    }

    public void setDesignId(String designId) {
        this.designId = designId != null ? designId : "";
        m_6596_();
        // With flag 3, m_7260_ is sent only when a level is attached and its f_46443_ flag is
        // false; otherwise only m_6596_ runs.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public Component m_7755_() {
        // Falls back to a component built from the key item.syritor.custom_banner when no custom
        // name is set.
        return name != null ? name : Component.m_237115_("item.syritor.custom_banner");
    }

    @Override
    public @Nullable Component m_7770_() {
        return name;
    }

    /**
     * Unlike setDesignId, this neither marks the entity changed nor sends an update.
     */
    public void setCustomName(@Nullable Component name) {
        this.name = name;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // An empty design ID writes no DesignId key at all, so a fresh banner saves only the
        // parent's data.
        if (designId != null && !designId.isEmpty()) {
            tag.m_128359_("DesignId", designId);
        }
        if (name != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(name));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The design ID is always overwritten from the tag, while the name below is replaced only
        // if a CustomName string is present, so a tag without it keeps any earlier name.
        designId = tag.m_128461_("DesignId");
        // 8 is the NBT string tag type
        if (tag.m_128425_("CustomName", 8)) {
            name = Component.Serializer.m_130701_(tag.m_128461_("CustomName"));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // Writes the same two keys as m_183515_, so the update tag and the saved data carry the
        // same fields; edits to one must be mirrored in the other.
        CompoundTag tag = super.m_5995_();
        if (designId != null && !designId.isEmpty()) {
            tag.m_128359_("DesignId", designId);
        }
        if (name != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(name));
        }
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // A packet with no tag is ignored, leaving the current values untouched.
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            this.m_142466_(tag);
        }
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.m_142466_(tag);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
