package com.syritor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.item.CustomElytraItem;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Draws a worn custom elytra with its design. The game's own elytra layer only draws its own elytra
 * item, so without this layer a custom one shows nothing.
 */
public class CustomElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ElytraModel<T> elytraModel;

    public CustomElytraLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        this.elytraModel = new ElytraModel<>(modelSet.m_171103_(ModelLayers.f_171141_));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Any other chest item, or none, is left to the game's own layers.
        ItemStack stack = entity.m_6844_(EquipmentSlot.CHEST);
        if (!(stack.m_41720_() instanceof CustomElytraItem)) {
            return;
        }

        String designId = CustomElytraItem.getDesignId(stack);
        ResourceLocation textureLocation;
        if (!designId.isEmpty()) {
            textureLocation = DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        } else {
            textureLocation = DynamicTextureManager.getInstance().getDefaultTexture(DesignType.ELYTRA);
        }

        poseStack.m_85836_();
        // Wings hang just behind the body, posed like the wearer's model and moving with it.
        poseStack.m_252880_(0.0F, 0.0F, 0.125F);
        this.m_117386_().m_102624_(this.elytraModel);
        this.elytraModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Same render type as the editor's elytra preview; the glint follows the stack.
        VertexConsumer consumer = ItemRenderer.m_115222_(bufferSource, RenderType.m_110431_(textureLocation), false, stack.m_41790_());
        this.elytraModel.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
