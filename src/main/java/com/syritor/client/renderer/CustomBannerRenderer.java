/*
 * Renders a banner model for any caller that supplies only a design id, a pose stack and light
 * values. The pole and bar are drawn with the shared banner material, and the flag with the
 * design's texture. One lazily created instance holds the three model parts, which are fetched on
 * the first render.
 */
package com.syritor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.resources.ResourceLocation;

/**
 * Helper class to render custom banners with the vanilla banner model.
 */
public class CustomBannerRenderer {
    private static CustomBannerRenderer INSTANCE;

    private ModelPart flag;
    private ModelPart pole;
    private ModelPart bar;

    public static synchronized CustomBannerRenderer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CustomBannerRenderer();
        }
        return INSTANCE;
    }

    private void initParts() {
        // Only flag is checked because all three parts are assigned together.
        if (this.flag == null) {
            ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171264_);
            this.flag = root.m_171324_("flag");
            this.pole = root.m_171324_("pole");
            this.bar = root.m_171324_("bar");
        }
    }

    /**
     * Renders a custom banner with the texture of the given design.
     */
    public void renderBanner(String designId, PoseStack poseStack, MultiBufferSource bufferSource,
                             int packedLight, int packedOverlay) {
        initParts();

        // The entries opened here and after the translate are both closed at the end, so callers
        // get their pose stack back unchanged.
        poseStack.m_85836_();

        // Get texture
        ResourceLocation textureLocation;
        // Null or empty ids use the default banner texture.
        if (designId != null && !designId.isEmpty()) {
            textureLocation = DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        } else {
            textureLocation = DynamicTextureManager.getInstance().getDefaultTexture(DesignType.BANNER);
        }

        // Position the banner
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);

        poseStack.m_85836_();
        poseStack.m_85841_(0.6666667F, -0.6666667F, -0.6666667F);

        VertexConsumer consumer = ModelBakery.f_119224_.m_119194_(bufferSource, RenderType::m_110446_);

        if (this.pole != null) {
            // Each part is set visible before drawing, so state left on the part cannot hide it.
            this.pole.f_104207_ = true;
            this.pole.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }
        if (this.bar != null) {
            this.bar.f_104207_ = true;
            this.bar.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }

        // Simple rendering without animation
        if (this.flag != null) {
            this.flag.f_104207_ = true;
            // Fixed values give a still flag; nothing here depends on time.
            this.flag.f_104203_ = 0.0F;
            this.flag.f_104201_ = -32.0F;

            // Only the flag gets the design texture; the pole and bar keep the shared material's
            // consumer.
            VertexConsumer flagConsumer = bufferSource.m_6299_(RenderType.m_110446_(textureLocation));
            this.flag.m_104301_(poseStack, flagConsumer, packedLight, packedOverlay);
        }

        poseStack.m_85849_();
        poseStack.m_85849_();
    }
}
