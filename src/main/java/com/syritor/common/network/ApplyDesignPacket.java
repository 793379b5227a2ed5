/*
 * Carries a design id and design type to the server and, there, writes the id onto a matching
 * custom item the player holds or wears, or onto a newly created one. The packet is built either
 * from values or from a buffer, and toBytes writes the fields in the same order the buffer
 * constructor reads them. handle queues the item update on the network context's work queue, then
 * plays a sound and sends a chat line naming the design.
 */
package com.syritor.common.network;

import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.item.CustomBannerItem;
import com.syritor.common.item.CustomElytraItem;
import com.syritor.common.item.CustomPaintingItem;
import com.syritor.common.item.CustomShieldItem;
import com.syritor.common.item.ModItems;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ApplyDesignPacket {
    /**
     * Stored as given; the id is not checked against DesignManager before it is written onto
     * items.
     */
    private final String designId;
    private final DesignType type;

    public ApplyDesignPacket(String designId, DesignType type) {
        // Null inputs become an empty id and the SHIELD type, so toBytes never has to write a null
        // field.
        this.designId = designId != null ? designId : "";
        this.type = type != null ? type : DesignType.SHIELD;
    }

    public ApplyDesignPacket(FriendlyByteBuf buf) {
        // Read in the same order toBytes writes, string first with a 256 cap and then the enum;
        // changing one side without the other breaks decoding.
        this.designId = buf.m_130136_(256);
        this.type = buf.m_130066_(DesignType.class);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130072_(designId, 256);
        buf.m_130068_(type);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The item changes run inside enqueueWork, which Forge runs on the main game thread rather
        // than the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // getSender is null when the packet did not come from a player, and in that case
            // nothing is applied.
            if (player == null) return;

            Optional<DesignData> designOpt = DesignManager.getInstance().getDesign(designId);
            // An id with no stored design only changes the chat text to "Custom Design"; the id
            // itself is still written to the item below.
            String designName = designOpt.map(DesignData::getName).orElse("Custom Design");

            boolean applied = false;

            // Inventory kontrolü (Off-hand, Main-hand, Chest-slot(Elytra), Inventory)
            ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
            ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);

            // Each case checks a fixed order of slots and updates the first custom item it finds.
            // For example, SHIELD with a plain shield in the off hand and a custom shield in the
            // main hand updates the main-hand one. When no slot matches, a new item carrying the
            // id is created.
            switch (type) {
                case ELYTRA:
                    if (chest.m_41720_() instanceof CustomElytraItem) {
                        CustomElytraItem.setDesignId(chest, designId);
                        applied = true;
                    } else if (mainHand.m_41720_() instanceof CustomElytraItem) {
                        CustomElytraItem.setDesignId(mainHand, designId);
                        applied = true;
                    } else {
                        // Envanterinize yeni bir tane ekleyin
                        ItemStack newElytra = new ItemStack(ModItems.CUSTOM_ELYTRA.get());
                        CustomElytraItem.setDesignId(newElytra, designId);
                        // If m_36054_ returns false for the new stack, the stack is passed to
                        // m_36176_ instead.
                        if (!player.m_150109_().m_36054_(newElytra)) {
                            player.m_36176_(newElytra, false);
                        }
                        applied = true;
                    }
                    break;
                case SHIELD:
                    if (offHand.m_41720_() instanceof CustomShieldItem) {
                        CustomShieldItem.setDesignId(offHand, designId);
                        applied = true;
                    } else if (mainHand.m_41720_() instanceof CustomShieldItem) {
                        CustomShieldItem.setDesignId(mainHand, designId);
                        applied = true;
                    } else {
                        // Envanterinize bir Kalkan ekle
                        ItemStack newShield = new ItemStack(ModItems.CUSTOM_SHIELD.get());
                        CustomShieldItem.setDesignId(newShield, designId);
                        if (!player.m_150109_().m_36054_(newShield)) {
                            player.m_36176_(newShield, false);
                        }
                        applied = true;
                    }
                    break;
                // Banners and paintings are only looked for in the main hand, unlike elytra (chest
                // slot first) and shields (off hand first).
                case BANNER:
                    if (mainHand.m_41720_() instanceof CustomBannerItem) {
                        CustomBannerItem.setDesignId(mainHand, designId);
                        applied = true;
                    } else {
                        // Envanterinize bir Flama ekle
                        ItemStack newBanner = new ItemStack(ModItems.CUSTOM_BANNER.get());
                        CustomBannerItem.setDesignId(newBanner, designId);
                        if (!player.m_150109_().m_36054_(newBanner)) {
                            player.m_36176_(newBanner, false);
                        }
                        applied = true;
                    }
                    break;
                case PAINTING:
                    if (mainHand.m_41720_() instanceof CustomPaintingItem) {
                        CustomPaintingItem.setDesignId(mainHand, designId);
                        applied = true;
                    } else {
                        // Envanterinize bir Tablo ekle
                        ItemStack newPainting = new ItemStack(ModItems.CUSTOM_PAINTING.get());
                        CustomPaintingItem.setDesignId(newPainting, designId);
                        if (!player.m_150109_().m_36054_(newPainting)) {
                            player.m_36176_(newPainting, false);
                        }
                        applied = true;
                    }
                    break;
            }

            // Every case sets applied, so it stays false only when type matches none of the four
            // cases.
            if (applied) {
                // Oyuncuya bildirim ve ses çalma
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12494_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // The chat line is a gold "[SyriTor] " prefix, green fixed text and the design
                // name in bold yellow.
                player.m_213846_(Component.m_237113_("[SyriTor] ")
                        .m_130940_(ChatFormatting.GOLD)
                        .m_7220_(Component.m_237113_("Design successfully applied: ").m_130940_(ChatFormatting.GREEN))
                        .m_7220_(Component.m_237113_(designName).m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD)));
            }
        });
        // Marked handled right after queuing, before the queued work has run.
        ctx.setPacketHandled(true);
    }
}
