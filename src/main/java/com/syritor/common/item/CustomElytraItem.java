/*
 * Defines an elytra that keeps a design id at the top level of its stack tag and overrides the
 * Forge flight hooks. canElytraFly gates flight on the stack's damage values, and elytraFlightTick
 * wears the item down and emits a game event while gliding. Its properties get 432 through
 * m_41503_ and Rarity.UNCOMMON. The tooltip resolves the id through DesignManager like the other
 * design items.
 */
package com.syritor.common.item;

import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.Nullable;

public class CustomElytraItem extends ElytraItem {
    public CustomElytraItem(Item.Properties properties) {
        super(properties.m_41503_(432).m_41497_(Rarity.UNCOMMON));
    }

    /**
     * A stack without a tag gives the empty id, and setDesignId turns null into an empty string,
     * so callers can test isEmpty without a null check.
     */
    public static String getDesignId(ItemStack stack){CompoundTag tag=stack.m_41783_();return tag!=null?tag.m_128461_("DesignId"):"";}
    public static void setDesignId(ItemStack stack,String designId){stack.m_41784_().m_128359_("DesignId",designId!=null?designId:"");}

    /**
     * Flight needs m_41773_ to be at least two below m_41776_: with 432 and 0 it flies, and with
     * 432 and 431 it does not.
     */
    @Override public boolean canElytraFly(ItemStack stack, LivingEntity entity){ return stack.m_41773_() < stack.m_41776_()-1; }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks){
        // This block runs only when f_46443_ is false.
        if(!entity.m_9236_().f_46443_){
            int nextFlightTick=flightTicks+1;
            // nextFlightTick counts from one: flightTicks 9 gives 10, which emits the event only,
            // while flightTicks 19 gives 20, which also deals 1 damage, so damage comes every 20
            // ticks and the event every 10.
            if(nextFlightTick%10==0){
                if(nextFlightTick/10%2==0){
                    stack.m_41622_(1,entity,wearer->wearer.m_21166_(EquipmentSlot.CHEST));
                }
                entity.m_146850_(GameEvent.f_223705_);
            }
        }
        // Every path returns true, so this hook never ends flight by itself; only canElytraFly
        // stops it.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack,@Nullable Level level,List<Component> tooltip,TooltipFlag flag){
        String designId=getDesignId(stack);
        // An empty id, or one DesignManager cannot find, falls through to the generic two lines.
        if(!designId.isEmpty()){
            Optional<DesignData> design=DesignManager.getInstance().getDesign(designId);
            if(design.isPresent()){
                tooltip.add(Component.m_237113_("Design: ").m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(design.get().getName()).m_130940_(ChatFormatting.GOLD)));
                tooltip.add(Component.m_237113_("Resolution: ").m_130940_(ChatFormatting.DARK_GRAY)
                        .m_7220_(Component.m_237113_(design.get().getResolution().getLabel()).m_130940_(ChatFormatting.AQUA)));
                return;
            }
        }
        tooltip.add(Component.m_237113_("SyriTor Custom Elytra").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Apply designs from the Workshop or Crafting Table")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
