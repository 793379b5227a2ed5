/*
 * Draws a custom banner block with the vanilla banner model: the pole and bar use the shared
 * banner material, and the flag uses the texture for the block entity's design id. The block state
 * decides between standing and wall placement. The flag's sway follows world time plus a phase
 * taken from the block position. The model parts are fetched once in the constructor, and the pole
 * and flag fields are rewritten on every render call.
 */
package com.syritor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.block.CustomBannerBlock;
import com.syritor.common.block.entity.CustomBannerBlockEntity;
import com.syritor.common.design.DesignType;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RotationSegment;

public class CustomBannerBlockEntityRenderer implements BlockEntityRenderer<CustomBannerBlockEntity> {
    private final ModelPart flag;
    private final ModelPart pole;
    private final ModelPart bar;

    public CustomBannerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        // The layer must have children named "flag", "pole" and "bar"; each part is kept for the
        // renderer's lifetime and reused for every banner.
        ModelPart root = context.m_173582_(ModelLayers.f_171264_);
        this.flag = root.m_171324_("flag");
        this.pole = root.m_171324_("pole");
        this.bar = root.m_171324_("bar");
    }

    @Override
    public void m_6922_(CustomBannerBlockEntity blockEntity, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource,
                       int packedLight, int packedOverlay) {

        // Get texture
        String designId = blockEntity.getDesignId();
        ResourceLocation textureLocation;
        // A null or empty design id falls back to the default banner texture instead of asking the
        // manager to build one.
        if (designId != null && !designId.isEmpty()) {
            textureLocation = DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        } else {
            textureLocation = DynamicTextureManager.getInstance().getDefaultTexture(DesignType.BANNER);
        }

        poseStack.m_85836_();

        // Without a level, time is fixed at 100, so the sway then depends only on block position
        // and partialTick.
        long time = blockEntity.m_58904_() != null ? blockEntity.m_58904_().m_46467_() : 100L;

        BlockState blockState = blockEntity.m_58900_();
        // Only a CustomBannerBlock counts as standing; every other state takes the wall branch and
        // must carry the WallBannerBlock.f_57916_ property.
        if (blockState.m_60734_() instanceof CustomBannerBlock) {
            // Standing banner
            poseStack.m_252880_(0.5F, 0.5F, 0.5F);
            float rot = -RotationSegment.m_245107_(blockState.m_61143_(BannerBlock.f_49007_));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rot));
            // This field is set in both branches before it is read below, so the value from a
            // previous banner never carries over.
            this.pole.f_104207_ = true;
        } else {
            // Wall banner
            poseStack.m_252880_(0.5F, -0.16666667F, 0.5F);
            float rot = -blockState.m_61143_(WallBannerBlock.f_57916_).m_122435_();
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rot));
            poseStack.m_252880_(0.0F, -0.3125F, -0.4375F);
            this.pole.f_104207_ = false;
        }

        // This nested entry and the one opened at the start are closed by the two matching calls
        // at the end; both must stay paired.
        poseStack.m_85836_();
        poseStack.m_85841_(0.6666667F, -0.6666667F, -0.6666667F);

        VertexConsumer consumer = ModelBakery.f_119224_.m_119194_(bufferSource, RenderType::m_110446_);

        if (this.pole.f_104207_) {
            this.pole.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        }
        this.bar.m_104301_(poseStack, consumer, packedLight, packedOverlay);

        // Animation: sway phase offset by block position
        BlockPos blockpos = blockEntity.m_58899_();
        // Example: a block at (1, 64, 2) gives 7 + 576 + 26 = 609; with time 1000 that is 1609,
        // floorMod 100 gives 9, and partialTick 0.5 makes swayPhase 0.095. floorMod keeps negative
        // sums in 0..99, so the phase repeats every 100 ticks.
        float swayPhase = (Math.floorMod(blockpos.m_123341_() * 7 + blockpos.m_123342_() * 9 + blockpos.m_123343_() * 13 + time, 100L) + partialTick) / 100.0F;
        // The Mth result is scaled by 0.01, offset by -0.0125 and multiplied by pi; a result of 0
        // yields about -0.0393.
        this.flag.f_104203_ = (-0.0125F + 0.01F * Mth.m_14089_(6.2831855F * swayPhase)) * 3.1415927F;
        this.flag.f_104201_ = -32.0F;

        // Render with custom texture
        VertexConsumer flagConsumer = bufferSource.m_6299_(RenderType.m_110446_(textureLocation));
        this.flag.m_104301_(poseStack, flagConsumer, packedLight, packedOverlay);

        poseStack.m_85849_();
        poseStack.m_85849_();
    }
}
