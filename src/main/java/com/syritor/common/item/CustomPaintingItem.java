/*
 * Places a CustomPaintingEntity against the clicked block face, sized from the design the stack
 * names, and uses up one item on success. m_6225_ derives the spot from the clicked position and
 * face, checks mayPlace, builds the entity with the design's width and height, or 32 by 32 when
 * the id is empty or unknown, and adds it to the level only on the server. getDesignId and
 * setDesignId keep the id at the top level of the tag, where CustomPaintingEntity also writes it
 * on the item it drops.
 */
package com.syritor.common.item;

import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.entity.CustomPaintingEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

public class CustomPaintingItem extends Item {

    public CustomPaintingItem(Item.Properties properties) {
        super(properties);
    }

    public static String getDesignId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128461_("DesignId") : "";
    }

    public static void setDesignId(ItemStack stack, String designId) {
        stack.m_41784_().m_128359_("DesignId", designId != null ? designId : "");
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos clickedPos = context.m_8083_();
        Direction face = context.m_43719_();
        // Both mayPlace and the entity use placePos, not the clicked block itself.
        BlockPos placePos = clickedPos.m_121945_(face);
        Player player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();

        // With no player in the context, the check is skipped and placement is tried anyway.
        if (player != null && !this.mayPlace(player, face, itemstack, placePos)) {
            return InteractionResult.FAIL;
        }

        Level level = context.m_43725_();
        String designId = getDesignId(itemstack);
        // These defaults hold when the id is empty or names no design; the entity then applies its
        // own floor of 16.
        int width = 32;
        int height = 32;

        if (!designId.isEmpty()) {
            Optional<DesignData> entry = DesignManager.getInstance().getDesign(designId);
            if (entry.isPresent()) {
                width = entry.get().getWidth();
                height = entry.get().getHeight();
            }
        }

        // Design size is fixed at this point; a later change to the design does not resize
        // paintings that are already hung.
        CustomPaintingEntity painting = new CustomPaintingEntity(level, placePos, face, designId, width, height);

        // If m_7088_ is false, nothing is spawned and no item is used, yet CONSUME is still
        // returned below.
        if (painting.m_7088_()) {
            // Both sides shrink the stack, but only the server plays the sound, emits the game
            // event and adds the entity.
            if (!level.f_46443_) {
                painting.m_7084_();
                level.m_220400_(player, GameEvent.f_157810_, painting.m_20182_());
                level.m_7967_(painting);
            }

            itemstack.m_41774_(1);
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.CONSUME;
    }

    protected boolean mayPlace(Player player, Direction direction, ItemStack stack, BlockPos pos) {
        // Faces on an axis for which m_122478_ is true are refused, and the rest need m_36204_ to
        // accept this player, position, face and stack.
        return !direction.m_122434_().m_122478_() && player.m_36204_(pos, direction, stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        String designId = getDesignId(stack);
        if (!designId.isEmpty()) {
            Optional<DesignData> entry = DesignManager.getInstance().getDesign(designId);
            if (entry.isPresent()) {
                tooltip.add(Component.m_237113_("Design: ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(entry.get().getName()).m_130940_(ChatFormatting.GOLD)));
                // Shows width and height, for example 64x32, where the other design items show a
                // resolution label.
                tooltip.add(Component.m_237113_("Dimensions: ").m_130940_(ChatFormatting.DARK_GRAY)
                        .m_7220_(Component.m_237113_(entry.get().getWidth() + "x" + entry.get().getHeight())
                                .m_130940_(ChatFormatting.AQUA)));
                return;
            }
        }
        tooltip.add(Component.m_237113_("SyriTor Custom Painting").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Right-click on a wall to hang").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
