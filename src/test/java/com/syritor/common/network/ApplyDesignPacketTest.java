/*
 * Tests the apply-design path on the server, reached either from the editor's Save & Apply button
 * or by sending an ApplyDesignPacket directly. A shield, elytra or banner the player already wears
 * or holds takes the id in place. Otherwise a new item goes into the inventory, or is dropped when
 * every slot is full. The tests also check the sound and the chat line the player gets.
 */
package com.syritor.common.network;

import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.client.gui.EditorScreen;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.ResolutionMode;
import com.syritor.common.item.CustomBannerItem;
import com.syritor.common.item.CustomElytraItem;
import com.syritor.common.item.CustomPaintingItem;
import com.syritor.common.item.CustomShieldItem;
import com.syritor.common.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ApplyDesignPacketTest {
    @Test
    void editorSaveAndApplyWithEmptyHandsGivesANewItemWithSoundAndChat() {
        Minecraft mc = TestHost.fresh();
        mc.m_91152_(new EditorScreen(new DesignData("Sunset", DesignType.PAINTING, ResolutionMode.RETRO, 32, 16, null), null));
        TestHost.click("Save & Apply");
        // After TestHost.fresh the store holds only the design just saved, so index 0 is that
        // design.
        DesignData design = DesignManager.getInstance().getAllDesigns().get(0);

        ServerPlayer player = mc.serverPlayer;
        // With empty hands the new painting lands in inventory slot 0.
        ItemStack given = player.m_150109_().m_8020_(0);
        assertSame(ModItems.CUSTOM_PAINTING.get(), given.m_41720_());
        assertEquals(design.getId(), CustomPaintingItem.getDesignId(given));
        assertTrue(mc.serverLevel.sounds.contains(SoundEvents.f_12494_));
        assertEquals("[SyriTor] Design successfully applied: Sunset", player.chat.get(0).getString());
    }

    @Test
    void wornOrHeldItemsTakeTheDesignInPlace() {
        Minecraft mc = TestHost.fresh();
        ServerPlayer player = mc.serverPlayer;
        ItemStack shield = new ItemStack(ModItems.CUSTOM_SHIELD.get());
        ItemStack elytra = new ItemStack(ModItems.CUSTOM_ELYTRA.get());
        ItemStack banner = new ItemStack(ModItems.CUSTOM_BANNER.get());
        player.m_8061_(EquipmentSlot.OFFHAND, shield);
        player.m_8061_(EquipmentSlot.CHEST, elytra);

        PacketHandler.sendToServer(new ApplyDesignPacket("s1", DesignType.SHIELD));
        PacketHandler.sendToServer(new ApplyDesignPacket("e1", DesignType.ELYTRA));
        // The banner goes into the main hand only after the first two packets, so it cannot be
        // what takes the shield or elytra id.
        player.m_8061_(EquipmentSlot.MAINHAND, banner);
        PacketHandler.sendToServer(new ApplyDesignPacket("b1", DesignType.BANNER));

        assertEquals("s1", CustomShieldItem.getDesignId(shield));
        assertEquals("e1", CustomElytraItem.getDesignId(elytra));
        assertEquals("b1", CustomBannerItem.getDesignId(banner));
        // Slot 0 holds the main-hand banner. The remaining 35 slots staying empty shows that no
        // new item was given for any of the three packets.
        for (int slot = 1; slot < 36; slot++) assertTrue(player.m_150109_().m_8020_(slot).m_41619_());
        // An id the store doesn't know is still applied, under a generic name.
        assertTrue(player.chat.get(0).getString().endsWith("Custom Design"));
    }

    @Test
    void fullInventoryDropsTheNewItem() {
        Minecraft mc = TestHost.fresh();
        // Filling all 36 main inventory slots leaves no room for the new elytra.
        for (int slot = 0; slot < 36; slot++) {
            mc.serverPlayer.m_150109_().m_6836_(slot, new ItemStack(ModItems.DESIGN_SCROLL.get()));
        }
        PacketHandler.sendToServer(new ApplyDesignPacket("x", DesignType.ELYTRA));
        // The new item becomes the first entity in the server level, and it is an ItemEntity.
        ItemEntity dropped = (ItemEntity) mc.serverLevel.entities.get(0);
        assertEquals("x", CustomElytraItem.getDesignId(dropped.m_32055_()));
    }
}
