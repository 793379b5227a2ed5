/*
 * A scroll item that keeps an optional design id at the top level of its tag and, when used, acts
 * only on the client side. Its tooltip shows the design's name and the display name of its target
 * type through DesignManager, or blank-scroll text when the id is empty or matches no design.
 */
package com.syritor.common.item;

import com.syritor.client.ClientSetup;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Scroll that may carry a design id. Right-clicking it on the client
 * opens the workshop screen.
 */
public class DesignScrollItem extends Item {
    public DesignScrollItem(Item.Properties properties) { super(properties); }
    /**
     * A stack without a tag reads as empty, and setDesignId stores null as an empty string.
     */
    public static String getDesignId(ItemStack stack){CompoundTag tag=stack.m_41783_();return tag!=null?tag.m_128461_("DesignId"):"";}
    public static void setDesignId(ItemStack stack,String designId){stack.m_41784_().m_128359_("DesignId",designId!=null?designId:"");}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // On the other side nothing happens beyond returning the result below.
        if (level.f_46443_) openWorkshopScreen();
        // m_19092_ receives f_46443_ as its flag, so the two sides return different results for
        // the same stack, which is never changed here.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * This is reached only from the f_46443_ branch of m_7203_. The screen is built in a client
     * class, so this class names no screen and still loads on a dedicated server.
     */
    private void openWorkshopScreen() { ClientSetup.openWorkshopScreen(); }

    @Override
    public void m_7373_(ItemStack stack,@Nullable Level level,List<Component> tooltip,TooltipFlag flag){
        String designId=getDesignId(stack);
        if(!designId.isEmpty()){
            Optional<DesignData> design=DesignManager.getInstance().getDesign(designId);
            if(design.isPresent()){
                tooltip.add(Component.m_237113_("Design: ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(design.get().getName()).m_130940_(ChatFormatting.GOLD)));
                // Shows the display name of the design's type instead of the resolution or size
                // the other items show.
                tooltip.add(Component.m_237113_("Target Item: ").m_130940_(ChatFormatting.DARK_GRAY)
                        .m_7220_(Component.m_237113_(design.get().getType().getDisplayName()).m_130940_(ChatFormatting.AQUA)));
                return;
            }
        }
        // Shown both for an empty id and for an id with no matching design.
        tooltip.add(Component.m_237113_("Blank Design Scroll").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Right-click to open Studio Workshop").m_130944_(ChatFormatting.DARK_GRAY,ChatFormatting.ITALIC));
    }
}
