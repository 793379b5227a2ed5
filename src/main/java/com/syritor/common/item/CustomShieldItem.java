/*
 * Defines a shield whose properties get 336 through m_41503_ and whose design id sits at the top
 * level of the stack's tag. initializeClient gives the client a renderer from
 * CustomShieldItemRenderer.getInstance(), and the tooltip resolves the id through DesignManager to
 * show name and resolution, falling back to fixed text when the id is empty or unknown.
 */
package com.syritor.common.item;

import com.syritor.client.renderer.CustomShieldItemRenderer;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

/**
 * Custom Shield — shield carrying a pixel-art design.
 * The design is drawn by a custom item renderer.
 */
public class CustomShieldItem extends ShieldItem {
    public CustomShieldItem(Item.Properties properties) {
        super(properties.m_41503_(336));
    }

    /**
     * A stack with no tag gives the empty id, and setDesignId stores null as empty, so the id is
     * never null.
     */
    public static String getDesignId(ItemStack stack){CompoundTag tag=stack.m_41783_();return tag!=null?tag.m_128461_("DesignId"):"";}
    public static void setDesignId(ItemStack stack,String designId){stack.m_41784_().m_128359_("DesignId",designId!=null?designId:"");}

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer){
        consumer.accept(new IClientItemExtensions(){
            // The renderer is fetched from getInstance() on each request instead of being held in
            // a field of this item.
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer(){
                return CustomShieldItemRenderer.getInstance();
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack,@Nullable Level level,List<Component> tooltip,TooltipFlag flag){
        String designId=getDesignId(stack);
        // An empty id skips the DesignManager lookup entirely.
        if(!designId.isEmpty()){
            Optional<DesignData> design=DesignManager.getInstance().getDesign(designId);
            // An id with no matching design drops through to the generic shield text.
            if(design.isPresent()){
                tooltip.add(Component.m_237113_("Design: ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(design.get().getName()).m_130940_(ChatFormatting.GOLD)));
                tooltip.add(Component.m_237113_("Resolution: ").m_130940_(ChatFormatting.DARK_GRAY)
                        .m_7220_(Component.m_237113_(design.get().getResolution().getLabel()).m_130940_(ChatFormatting.AQUA)));
                // Returning here keeps the generic lines off a stack whose design resolved.
                return;
            }
        }
        tooltip.add(Component.m_237113_("SyriTor Custom Shield").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Apply designs from the Workshop or Crafting Table")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
