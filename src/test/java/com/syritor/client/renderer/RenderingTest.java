/*
 * Renders designs through the mod's renderers into a recording buffer source and checks how many
 * vertices reach each render type, keyed by render type name and texture. The cases are a banner
 * block standing or on a wall, the banner and shield items, a hung painting, and a player wearing
 * a custom elytra. The counts show both that the design's own texture is used and that nothing is
 * drawn where it should not be. Design textures are matched by a texture path ending in the design
 * id, so default textures are counted separately.
 */
package com.syritor.client.renderer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.syritor.TestHost;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.block.ModBlockEntities;
import com.syritor.common.block.ModBlocks;
import com.syritor.common.block.entity.CustomBannerBlockEntity;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;
import com.syritor.common.entity.CustomPaintingEntity;
import com.syritor.common.entity.ModEntities;
import com.syritor.common.item.CustomBannerItem;
import com.syritor.common.item.CustomElytraItem;
import com.syritor.common.item.CustomShieldItem;
import com.syritor.common.item.ModItems;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.Test;

class RenderingTest {
    /**
     * Fixed light and overlay values, passed unchanged to every render call in this class.
     */
    private static final int LIGHT = 0xF000F0, OVERLAY = 0;

    /** The vertices fed to the render type of that kind drawing with the design's texture. */
    private static int vertices(MultiBufferSource.BufferSource buffers, String kind, DesignData design) {
        // Sums the counts of every render type with that name whose texture path ends in "/" plus
        // the design id, so a default texture or another design's texture is not counted.
        return buffers.vertices().entrySet().stream()
                .filter(e -> e.getKey().name().equals(kind) && e.getKey().texture().m_135815_().endsWith("/" + design.getId()))
                .mapToInt(Map.Entry::getValue).sum();
    }

    @Test
    void bannerBlockStandingAndWallAndBannerItemDrawTheDesign() {
        Minecraft mc = TestHost.fresh();
        DesignData design = TestHost.saved("Flag", DesignType.BANNER, 20, 40, 0xFF0000FF);
        var renderer = mc.blockEntityRenderer(ModBlockEntities.CUSTOM_BANNER.get());
        var wallState = ModBlocks.CUSTOM_WALL_BANNER.get().m_49966_().m_61124_(WallBannerBlock.f_57916_, Direction.EAST);
        // The same renderer draws one block entity on the standing state and one on the wall state
        // facing east, each into its own buffer source. Both must give 24 vertices with the design
        // texture.
        for (var state : new BlockState[]{ModBlocks.CUSTOM_BANNER.get().m_49966_(), wallState}) {
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            CustomBannerBlockEntity banner = new CustomBannerBlockEntity(new BlockPos(1, 2, 3), state);
            banner.setDesignId(design.getId());
            PoseStack pose = new PoseStack();
            renderer.m_6922_(banner, 0.0F, pose, buffers, LIGHT, OVERLAY);
            assertEquals(24, vertices(buffers, "entity_cutout", design), state.toString());
        }

        ItemStack item = new ItemStack(ModItems.CUSTOM_BANNER.get());
        CustomBannerItem.setDesignId(item, design.getId());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The banner item goes through its client item extension's custom renderer in the GUI
        // context and must give the same 24 vertices as the placed blocks.
        IClientItemExtensions.of(item).getCustomRenderer().m_108829_(item, ItemDisplayContext.GUI, new PoseStack(), buffers, LIGHT, OVERLAY);
        assertEquals(24, vertices(buffers, "entity_cutout", design));
    }

    @Test
    void shieldItemAndPaintingDrawTheDesign() {
        Minecraft mc = TestHost.fresh();
        DesignData shieldDesign = TestHost.saved("Crest", DesignType.SHIELD, 12, 22, 0xFF00FF00);
        ItemStack shield = new ItemStack(ModItems.CUSTOM_SHIELD.get());
        CustomShieldItem.setDesignId(shield, shieldDesign.getId());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        IClientItemExtensions.of(shield).getCustomRenderer().m_108829_(shield, ItemDisplayContext.GUI, new PoseStack(), buffers, LIGHT, OVERLAY);
        // The shield item uses entity_cutout_no_cull and gives 48 vertices, twice the banner's
        // count.
        assertEquals(48, vertices(buffers, "entity_cutout_no_cull", shieldDesign));

        DesignData view = TestHost.saved("View", DesignType.PAINTING, 32, 16, 0xFF00FF00);
        CustomPaintingEntity painting = new CustomPaintingEntity(mc.level, new BlockPos(0, 64, 0), Direction.SOUTH, view.getId(), 32, 16);
        buffers = new MultiBufferSource.BufferSource();
        mc.entityRenderer(ModEntities.CUSTOM_PAINTING.get()).m_7392_(painting, 0.0F, 0.0F, new PoseStack(), buffers, LIGHT);
        // The 32x16 painting draws 4 vertices with the design texture and 20 more with the vanilla
        // painting back texture.
        assertEquals(4, vertices(buffers, "entity_cutout_no_cull", view));
        assertEquals(20, buffers.vertices().get(RenderType.m_110446_(new ResourceLocation("minecraft", "textures/painting/back.png"))));
    }

    @Test
    void elytraLayerDrawsOnlyACustomElytra() {
        Minecraft mc = TestHost.fresh();
        DesignData wings = TestHost.saved("Wings", DesignType.ELYTRA, 10, 20, 0xFFFF0000);
        Player player = new Player(mc.level);
        ItemStack elytra = new ItemStack(ModItems.CUSTOM_ELYTRA.get());
        CustomElytraItem.setDesignId(elytra, wings.getId());
        player.m_8061_(EquipmentSlot.CHEST, elytra);
        // Every player renderer in mc.playerRenderers, keyed by skin name, must draw the elytra
        // with the design texture; the skin name is the failure message.
        for (String skin : mc.playerRenderers.keySet()) {
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            mc.playerRenderers.get(skin).m_7392_(player, 0.0F, 0.0F, new PoseStack(), buffers, LIGHT);
            assertEquals(48, vertices(buffers, "armor_cutout_no_cull", wings), skin);
        }

        // One buffer source is shared by both renders below and by the blank-id render after them.
        // The noneMatch checks are therefore cumulative, and the armor_cutout_no_cull vertices
        // counted later can only come from that last render.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (ItemStack other : new ItemStack[]{new ItemStack(ModItems.CUSTOM_SHIELD.get()), ItemStack.f_41583_}) {
            player.m_8061_(EquipmentSlot.CHEST, other);
            mc.playerRenderers.get("default").m_7392_(player, 0.0F, 0.0F, new PoseStack(), buffers, LIGHT);
            assertTrue(buffers.vertices().keySet().stream().noneMatch(t -> t.name().equals("armor_cutout_no_cull")));
        }

        // An empty design id makes the elytra draw with the default elytra texture. The non-empty
        // Enchantments list adds the glint render type, which is also fed 48 vertices.
        CustomElytraItem.setDesignId(elytra, "");
        player.m_8061_(EquipmentSlot.CHEST, elytra);
        ListTag enchantments = new ListTag();
        enchantments.add(new CompoundTag());
        elytra.m_41784_().m_128365_("Enchantments", enchantments);
        mc.playerRenderers.get("default").m_7392_(player, 0.0F, 0.0F, new PoseStack(), buffers, LIGHT);
        assertEquals(48, buffers.vertices().get(RenderType.m_110431_(
                DynamicTextureManager.getInstance().getDefaultTexture(DesignType.ELYTRA))));
        assertEquals(48, buffers.vertices().get(RenderType.glint()));
    }
}
