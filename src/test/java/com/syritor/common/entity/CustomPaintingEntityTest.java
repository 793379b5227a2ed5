/*
 * Hangs custom paintings by using the painting item on faces of one wall block on the server
 * level, then checks the entity that hung takes to be the newest. The tests cover placement
 * position and facing, and size taken from the stored design, with its fallback and lower limit.
 * They also cover refusal on top and bottom faces, round trips through the saved tag and the spawn
 * packet, and what breaking drops and plays under the player flag and the game rule.
 */
package com.syritor.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;
import com.syritor.common.item.CustomPaintingItem;
import com.syritor.common.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.gameevent.GameEvent;

import org.junit.jupiter.api.Test;

class CustomPaintingEntityTest {
    private static final BlockPos WALL = new BlockPos(0, 64, 0);

    /** Right-click on a face of the wall block with a painting carrying that design id. */
    private static InteractionResult hang(Minecraft mc, String designId, Direction face) {
        ItemStack stack = new ItemStack(ModItems.CUSTOM_PAINTING.get());
        CustomPaintingItem.setDesignId(stack, designId);
        ServerPlayer player = mc.serverPlayer;
        // The stack goes in the main hand as well as the context, so its consumption can be
        // checked on the player's hand.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack.m_41661_(new UseOnContext(mc.serverLevel, player, InteractionHand.MAIN_HAND, stack, WALL, face));
    }

    private static CustomPaintingEntity hung(Minecraft mc) {
        // The newest entity is taken from the end of the server level's list.
        return (CustomPaintingEntity) mc.serverLevel.entities.get(mc.serverLevel.entities.size() - 1);
    }

    @Test
    void hangsInFrontOfTheWallSizedFromItsDesign() {
        Minecraft mc = TestHost.fresh();
        DesignData design = TestHost.saved("View", DesignType.PAINTING, 64, 32, 0xFF00AA00);
        assertEquals(InteractionResult.CONSUME, hang(mc, design.getId(), Direction.NORTH));

        CustomPaintingEntity painting = hung(mc);
        // Hanging on the north face puts the painting one block north of the wall, at z -1, facing
        // north.
        assertEquals(new BlockPos(0, 64, -1), painting.m_31748_());
        assertEquals(Direction.NORTH, painting.m_6350_());
        assertEquals(design.getId(), painting.getDesignId());
        assertEquals(64, painting.m_7076_());
        assertEquals(32, painting.m_7068_());
        assertTrue(mc.serverPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        // Placing records both a sound and a game event on the server level.
        assertTrue(mc.serverLevel.sounds.contains(SoundEvents.f_12176_));
        assertTrue(mc.serverLevel.gameEvents.contains(GameEvent.f_157810_));
    }

    @Test
    void sizeFallsBackAndClampsAndFloorsAndCeilingsAreRefused() {
        Minecraft mc = TestHost.fresh();
        hang(mc, "unknown", Direction.EAST);
        // An id with no stored design gives a 32x32 painting.
        assertEquals(32, hung(mc).getWidthPixels());
        assertEquals(32, hung(mc).getHeightPixels());

        DesignData tiny = TestHost.saved("Tiny", DesignType.PAINTING, 8, 40, 0);
        hang(mc, tiny.getId(), Direction.SOUTH);
        // An 8-pixel-wide design is raised to 16, while the 40-pixel height is kept.
        assertEquals(16, hung(mc).getWidthPixels());
        assertEquals(40, hung(mc).getHeightPixels());

        int count = mc.serverLevel.entities.size();
        assertEquals(InteractionResult.FAIL, hang(mc, tiny.getId(), Direction.UP));
        assertEquals(InteractionResult.FAIL, hang(mc, tiny.getId(), Direction.DOWN));
        // Top and bottom faces return FAIL and add no entity.
        assertEquals(count, mc.serverLevel.entities.size());
    }

    @Test
    void savedDataAndSpawnPacketReadBack() {
        Minecraft mc = TestHost.fresh();
        hang(mc, "abc", Direction.WEST);
        CustomPaintingEntity painting = hung(mc);
        // 48 differs from the other sizes seen here, so the width read back must have come from
        // the saved tag.
        painting.setWidthPixels(48);

        CompoundTag tag = painting.m_20240_(new CompoundTag());
        CustomPaintingEntity loaded = ModEntities.CUSTOM_PAINTING.get().m_20615_(mc.serverLevel);
        loaded.m_20258_(tag);
        assertEquals("abc", loaded.getDesignId());
        assertEquals(48, loaded.getWidthPixels());
        assertEquals(Direction.WEST, loaded.m_6350_());
        assertEquals(painting.m_31748_(), loaded.m_31748_());

        CompoundTag empty = new CompoundTag();
        loaded.m_20258_(empty);
        // An empty tag reads back as width 16.
        assertEquals(16, loaded.getWidthPixels());

        CustomPaintingEntity onClient = ModEntities.CUSTOM_PAINTING.get().m_20615_(mc.level);
        // The spawn packet alone carries the direction and block position to a client-side entity.
        onClient.m_141965_((ClientboundAddEntityPacket) painting.m_5654_());
        assertEquals(Direction.WEST, onClient.m_6350_());
        assertEquals(painting.m_31748_(), onClient.m_31748_());
    }

    @Test
    void breakingDropsTheItemWithItsDesignButNotForCreative() {
        Minecraft mc = TestHost.fresh();
        hang(mc, "abc", Direction.NORTH);
        assertTrue(hung(mc).m_6469_(new DamageSource(mc.serverPlayer), 1.0F));
        ItemEntity drop = (ItemEntity) mc.serverLevel.entities.get(0);
        assertEquals("abc", CustomPaintingItem.getDesignId(drop.m_32055_()));
        // Damage from the player drops the painting item with the same design id and plays a
        // sound.
        assertTrue(mc.serverLevel.sounds.contains(SoundEvents.f_12175_));

        mc.serverLevel.entities.clear();
        hang(mc, "abc", Direction.NORTH);
        // The player's f_35937_ flag is set only for this break and reset in finally. With it on,
        // the break leaves no entity at all, neither a drop nor the painting.
        mc.serverPlayer.m_150110_().f_35937_ = true;
        try {
            hung(mc).m_6469_(new DamageSource(mc.serverPlayer), 1.0F);
        } finally {
            mc.serverPlayer.m_150110_().f_35937_ = false;
        }
        assertTrue(mc.serverLevel.entities.isEmpty());

        hang(mc, "abc", Direction.NORTH);
        // Sounds are cleared so the check below sees only this break, which runs with game rule
        // f_46137_ off and a damage source with no entity.
        mc.serverLevel.sounds.clear();
        mc.serverLevel.m_46469_().set(GameRules.f_46137_, false);
        try {
            hung(mc).m_6469_(new DamageSource(null), 1.0F);
        } finally {
            mc.serverLevel.m_46469_().set(GameRules.f_46137_, true);
        }
        // The break removes the painting too, so an empty list means nothing was dropped.
        assertTrue(mc.serverLevel.entities.isEmpty());
        assertTrue(mc.serverLevel.sounds.isEmpty());
    }
}
