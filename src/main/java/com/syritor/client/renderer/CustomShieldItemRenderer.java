/*
 * Draws the custom shield item by choosing a texture from the design ID stored on the stack and
 * rendering the shield model's two parts with it. A non-empty ID goes through
 * DynamicTextureManager, which builds and caches the texture on first use, while an empty ID takes
 * the bundled default shield texture. One shared renderer comes from getInstance, and its model is
 * created lazily on the first render.
 */
package com.syritor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.item.CustomShieldItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ShieldModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class CustomShieldItemRenderer extends BlockEntityWithoutLevelRenderer {

    private static CustomShieldItemRenderer INSTANCE;
    private ShieldModel shieldModel;

    public CustomShieldItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), 
              Minecraft.m_91087_().m_167973_());
    }

    /**
     * Synchronized so that two threads calling at once cannot each create a renderer.
     */
    public static synchronized CustomShieldItemRenderer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CustomShieldItemRenderer();
        }
        return INSTANCE;
    }

    /**
     * Built on first use rather than in the constructor; once set, the same model is reused by
     * every later render.
     */
    private ShieldModel getModel() {
        if (shieldModel == null) {
            shieldModel = new ShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171179_));
        }
        return shieldModel;
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        
        // Flip Y and Z to match the shield model's orientation
        poseStack.m_85841_(1.0f, -1.0f, -1.0f);
        
        String designId = CustomShieldItem.getDesignId(stack);
        ResourceLocation textureLocation;
        
        // A non-empty ID with no registered design still yields the default shield texture,
        // because getOrCreateTexture falls back when the design lookup comes back empty.
        if (!designId.isEmpty()) {
            textureLocation = DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        } else {
            textureLocation = DynamicTextureManager.getInstance().getDefaultTexture(DesignType.SHIELD);
        }

        // Both parts below draw through this one consumer, so the handle and the plate share the
        // chosen texture.
        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(bufferSource, RenderType.m_110452_(textureLocation), false, stack.m_41790_());
        ShieldModel model = getModel();

        // 1. Render the handle
        model.m_103711_().m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
        
        // 2. Render the plate
        model.m_103701_().m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }
}
