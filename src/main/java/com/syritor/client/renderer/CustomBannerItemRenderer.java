/*
 * Draws custom banner items with the vanilla banner model: the pole, bar and a still flag sit in a
 * fixed pose, and only the flag is textured with the design stored on the item stack. One shared
 * instance is created lazily, and the model parts are fetched on the first render call rather than
 * at construction.
 */
package com.syritor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.item.CustomBannerItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders custom banner items in inventory and when held.
 */
public class CustomBannerItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Created on the first getInstance call; the synchronized method makes concurrent first calls
     * share one instance.
     */
    private static CustomBannerItemRenderer INSTANCE;

    private ModelPart flag;
    private ModelPart pole;
    private ModelPart bar;

    public CustomBannerItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
              Minecraft.m_91087_().m_167973_());
    }

    public static synchronized CustomBannerItemRenderer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CustomBannerItemRenderer();
        }
        return INSTANCE;
    }

    private void initParts() {
        // Only flag is tested because all three parts are assigned together; once set, they are
        // reused by every later call.
        if (this.flag == null) {
            ModelPart root = Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171264_);
            this.flag = root.m_171324_("flag");
            this.pole = root.m_171324_("pole");
            this.bar = root.m_171324_("bar");
        }
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext,
                             PoseStack poseStack, MultiBufferSource bufferSource,
                             int packedLight, int packedOverlay) {
        // Must run before the parts are read below, because the part fields stay null until the
        // first render.
        initParts();

        poseStack.m_85836_();

        // Get texture from item's designId
        String designId = CustomBannerItem.getDesignId(stack);
        ResourceLocation textureLocation;
        // An empty design id falls back to the default banner texture.
        if (!designId.isEmpty()) {
            textureLocation = DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        } else {
            textureLocation = DynamicTextureManager.getInstance().getDefaultTexture(DesignType.BANNER);
        }

        // Position the banner
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);

        // Entries are opened here and at the top, and both are closed at the end, which leaves the
        // caller's stack as it was.
        poseStack.m_85836_();
        // Same scale as CustomBannerBlockEntityRenderer
        poseStack.m_85841_(0.6666667F, -0.6666667F, -0.6666667F);

        VertexConsumer consumer = ModelBakery.f_119224_.m_119194_(bufferSource, RenderType::m_110446_);

        // Render pole and bar
        if (this.pole != null) {
            // Visibility is forced on for each part on every call, so the item shows the full
            // banner whatever state the parts were left in.
            this.pole.f_104207_ = true;
            this.pole.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }
        if (this.bar != null) {
            this.bar.f_104207_ = true;
            this.bar.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }

        // Flag without sway
        if (this.flag != null) {
            this.flag.f_104207_ = true;
            // A zero value and the fixed -32 offset draw the flag at rest, unlike the block
            // renderer's time-based sway.
            this.flag.f_104203_ = 0.0F;
            this.flag.f_104201_ = -32.0F;

            VertexConsumer flagConsumer = bufferSource.m_6299_(RenderType.m_110446_(textureLocation));
            this.flag.m_104301_(poseStack, flagConsumer, packedLight, packedOverlay);
        }

        poseStack.m_85849_();
        poseStack.m_85849_();
    }
}
