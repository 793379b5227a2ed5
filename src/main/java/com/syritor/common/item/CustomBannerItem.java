/*
 * Only getDesignId and setDesignId touch the stack's tag; readers such as the tooltip go through
 * getDesignId, which prefers the top-level key and falls back to the copy under BlockEntityTag.
 * The constructor hands BannerItem the custom standing and wall banner blocks from ModBlocks. The
 * tooltip resolves the id in DesignManager to show name and resolution, or fixed text when the id
 * is empty or matches no design.
 */
package com.syritor.common.item;

import com.syritor.client.renderer.CustomBannerItemRenderer;
import com.syritor.common.block.ModBlocks;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

/**
 * Custom Banner — standing or wall banner carrying a pixel-art design.
 * Delegates to the standard BannerItem for placement.
 * Custom rendering via BlockEntityWithoutLevelRenderer shows the design on the item.
 * Stores a "DesignId" key in the item's NBT and mirrors it into "BlockEntityTag".
 */
public class CustomBannerItem extends BannerItem {

    public CustomBannerItem(Item.Properties properties) {
        // The properties passed in get m_41487_(16) applied before the superclass receives them
        // together with the two blocks.
        super(ModBlocks.CUSTOM_BANNER.get(),
                ModBlocks.CUSTOM_WALL_BANNER.get(),
                properties.m_41487_(16));
    }

    public static String getDesignId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag reads as the empty id, which the tooltip treats as no design.
        if (tag == null) return "";
        if (tag.m_128441_("DesignId")) {
            return tag.m_128461_("DesignId");
        }
        // Fallback for a tag that has only the nested copy; when neither key exists, the result is
        // the empty string.
        if (tag.m_128441_("BlockEntityTag")) {
            return tag.m_128469_("BlockEntityTag").m_128461_("DesignId");
        }
        return "";
    }

    public static void setDesignId(ItemStack stack, String designId) {
        String safeId = designId != null ? designId : "";
        // Both copies are written with the same value, so getDesignId returns the same id
        // whichever key it finds first.
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("DesignId", safeId);
        CompoundTag beTag = stack.m_41698_("BlockEntityTag");
        beTag.m_128359_("DesignId", safeId);
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  Rendering — BlockEntityWithoutLevelRenderer
    // ═══════════════════════════════════════════════════════════════════════════

    @Override
    public String m_5524_() { return "item.syritor.custom_banner"; }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // On each call a new extension object is handed over, and its renderer comes from
        // CustomBannerItemRenderer.getInstance().
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return CustomBannerItemRenderer.getInstance();
            }
        });
    }

    // ═══════════════════════════════════════════════════════════════════════════
    //  Tooltip
    // ═══════════════════════════════════════════════════════════════════════════

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                         List<Component> tooltip, TooltipFlag flag) {
        String designId = getDesignId(stack);
        // An empty id skips the lookup and falls through to the generic lines.
        if (!designId.isEmpty()) {
            Optional<DesignData> entry = DesignManager.getInstance().getDesign(designId);
            // An id with no matching design also falls through, so the tooltip shows the generic
            // text instead of failing.
            if (entry.isPresent()) {
                tooltip.add(Component.m_237113_("Design: ")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(entry.get().getName())
                                .m_130940_(ChatFormatting.GOLD)));
                tooltip.add(Component.m_237113_("Resolution: ")
                        .m_130940_(ChatFormatting.DARK_GRAY)
                        .m_7220_(Component.m_237113_(entry.get().getResolution().getLabel())
                                .m_130940_(ChatFormatting.AQUA)));
                // Returning here keeps the generic lines off a stack whose design resolved.
                return;
            }
        }
        tooltip.add(Component.m_237113_("SyriTor Custom Banner")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Apply designs from the Workshop or place on ground/walls")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
