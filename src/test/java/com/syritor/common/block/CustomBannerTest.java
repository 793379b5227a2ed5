/*
 * Covers the custom banner from placement to drop, and its saved and synced data. Placing uses the
 * item on the top or a side of one ground block on the server level. That picks the standing or
 * wall block and copies the item's design id and custom name into the new block entity. Pick-block
 * and breaking give back an item with the same data. The block entity's save tag, update tag and
 * update packet are each read into a fresh block entity.
 */
package com.syritor.common.block;

import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.common.block.entity.CustomBannerBlockEntity;
import com.syritor.common.item.CustomBannerItem;
import com.syritor.common.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class CustomBannerTest {
    private static final BlockPos GROUND = new BlockPos(3, 64, 3);

    /**
     * Uses a banner item carrying design id "flag-1", named only when name is non-null, on the
     * given face of GROUND. It returns the block entity at the neighbouring position on that face.
     */
    private static CustomBannerBlockEntity place(Minecraft mc, Direction face, String name) {
        ItemStack stack = new ItemStack(ModItems.CUSTOM_BANNER.get());
        CustomBannerItem.setDesignId(stack, "flag-1");
        if (name != null) stack.m_41714_(Component.m_237113_(name));
        stack.m_41661_(new UseOnContext(mc.serverLevel, mc.serverPlayer, InteractionHand.MAIN_HAND, stack, GROUND, face));
        return (CustomBannerBlockEntity) mc.serverLevel.m_7702_(GROUND.m_121945_(face));
    }

    @Test
    void placingCopiesTheDesignAndNameAndPickOrBreakGivesThemBack() {
        Minecraft mc = TestHost.fresh();
        Level level = mc.serverLevel;
        CustomBannerBlockEntity standing = place(mc, Direction.UP, "Our Flag");
        assertSame(ModBlocks.CUSTOM_BANNER.get(), standing.m_58900_().m_60734_());
        assertEquals("flag-1", standing.getDesignId());
        assertEquals("Our Flag", standing.m_7755_().getString());
        // Placement must have caused at least one block update on the server level.
        assertTrue(level.blockUpdates > 0);

        // A side face gives the wall block facing that side. With no item name, the block entity
        // has no custom name and shows the default "Custom Banner".
        CustomBannerBlockEntity wall = place(mc, Direction.EAST, null);
        BlockState wallState = wall.m_58900_();
        assertSame(ModBlocks.CUSTOM_WALL_BANNER.get(), wallState.m_60734_());
        assertEquals(Direction.EAST, wallState.m_61143_(WallBannerBlock.f_57916_));
        assertEquals("flag-1", wall.getDesignId());
        assertNull(wall.m_7770_());
        assertEquals("Custom Banner", wall.m_7755_().getString());

        BlockPos top = GROUND.m_121945_(Direction.UP);
        // Pick-block on the standing banner returns an item carrying both the design id and the
        // custom name.
        ItemStack picked = standing.m_58900_().m_60734_().m_7397_(level, top, standing.m_58900_());
        assertEquals("flag-1", CustomBannerItem.getDesignId(picked));
        assertEquals("Our Flag", picked.m_41786_().getString());
        ItemStack pickedWall = wallState.m_60734_().m_7397_(level, wall.m_58899_(), wallState);
        assertSame(ModItems.CUSTOM_BANNER.get(), pickedWall.m_41720_());

        assertTrue(level.m_46961_(top, true));
        // The drop is expected first in the server level's entity list.
        ItemStack dropped = ((ItemEntity) level.entities.get(0)).m_32055_();
        assertEquals("flag-1", CustomBannerItem.getDesignId(dropped));
        assertEquals("Our Flag", dropped.m_41786_().getString());
        // Breaking with drops on also removes the block entity.
        assertNull(level.m_7702_(top));
    }

    @Test
    void blockEntitySavesLoadsAndSyncs() {
        Minecraft mc = TestHost.fresh();
        CustomBannerBlockEntity banner = place(mc, Direction.UP, "Our Flag");

        CompoundTag saved = banner.m_187482_();
        CustomBannerBlockEntity loaded = new CustomBannerBlockEntity(banner.m_58899_(), banner.m_58900_());
        loaded.m_142466_(saved);
        assertEquals("flag-1", loaded.getDesignId());
        assertEquals("Our Flag", loaded.m_7770_().getString());

        CustomBannerBlockEntity client = new CustomBannerBlockEntity(banner.m_58899_(), banner.m_58900_());
        // The update tag and the update packet are each read into a block entity made at the same
        // position and state.
        client.handleUpdateTag(banner.m_5995_());
        assertEquals("flag-1", client.getDesignId());
        CustomBannerBlockEntity viaPacket = new CustomBannerBlockEntity(banner.m_58899_(), banner.m_58900_());
        viaPacket.onDataPacket(null, (ClientboundBlockEntityDataPacket) banner.m_58483_());
        assertEquals("Our Flag", viaPacket.m_7770_().getString());

        CustomBannerBlockEntity blank = new CustomBannerBlockEntity(banner.m_58899_(), banner.m_58900_());
        assertFalse(blank.m_187482_().m_128441_("DesignId"));
        // A banner that never had a design id writes no DesignId key, and after a packet round
        // trip its id reads as an empty string, not null.
        blank.onDataPacket(null, (ClientboundBlockEntityDataPacket) blank.m_58483_());
        assertEquals("", blank.getDesignId());
    }
}
