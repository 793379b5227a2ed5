/*
 * Draws a custom painting entity as a thin box built vertex by vertex. One front quad is textured
 * with the design image, and five more quads (the back and four edges) use the vanilla painting
 * back image. The box size comes from the entity's width and height in pixels, scaled so that 16
 * pixels make one block, and the box is centred on the entity's origin. Darker vertex colours
 * shade the edges. m_5478_ picks the design texture by the same rule the front face uses.
 */
package com.syritor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.entity.CustomPaintingEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class CustomPaintingRenderer extends EntityRenderer<CustomPaintingEntity> {

    /**
     * Shared by the back face and all four edges, which are all drawn through one consumer.
     */
    private static final ResourceLocation BACK_TEXTURE = new ResourceLocation("minecraft", "textures/painting/back.png");

    public CustomPaintingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(CustomPaintingEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        // Matched by the single closing call at the end of the method.
        poseStack.m_85836_();

        // Rotate to the entity's facing
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));

        // Scale to pixel units
        float scale = 0.0625F;
        // Applied after the rotation, so the box is first turned by 180 minus entityYaw (yaw 0
        // gives 180, yaw 90 gives 90), and every coordinate below then counts in pixels of 1/16
        // block each.
        poseStack.m_85841_(scale, scale, scale);

        float width = entity.getWidthPixels();
        float height = entity.getHeightPixels();

        // Centres the box: a 32 by 16 pixel painting spans x -16..16 and y -8..8, which after
        // scaling is 2 blocks wide and 1 block high.
        float minX = -width / 2.0F;
        float minY = -height / 2.0F;
        // The depth spans 1.0 pixel (1/16 block) from -0.55 to 0.45, and every face below uses one
        // of these two z values.
        float minZ = -0.55F; // Front face
        float maxZ = 0.45F;  // Back face

        // Get texture
        String designId = entity.getDesignId();
        ResourceLocation frontTexture;
        // An empty design id uses the default painting texture; m_5478_ repeats the same choice,
        // so the two must be changed together.
        if (!designId.isEmpty()) {
            frontTexture = DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        } else {
            frontTexture = DynamicTextureManager.getInstance().getDefaultTexture(DesignType.PAINTING);
        }

        // The front uses RenderType.m_110452_, while the back and edges use m_110446_; each face
        // is emitted as four consecutive vertices.
        VertexConsumer frontConsumer = bufferSource.m_6299_(RenderType.m_110452_(frontTexture));
        // Positions go through the 4x4 matrix and normals through the 3x3 matrix of the current
        // pose, so every face follows the rotation and scale applied above.
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // Front face
        frontConsumer.m_252986_(matrix4f, minX, minY + height, minZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(0.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, -1.0F)
            .m_5752_();

        // The front runs top-left, top-right, bottom-right, bottom-left with UVs (0,0), (1,0),
        // (1,1), (0,1), which stretches the whole design over the face with v = 0 at the top; all
        // four normals point along negative z.
        frontConsumer.m_252986_(matrix4f, minX + width, minY + height, minZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(1.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, -1.0F)
            .m_5752_();

        frontConsumer.m_252986_(matrix4f, minX + width, minY, minZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(1.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, -1.0F)
            .m_5752_();

        frontConsumer.m_252986_(matrix4f, minX, minY, minZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(0.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, -1.0F)
            .m_5752_();

        // Back face (use back_texture)
        VertexConsumer backConsumer = bufferSource.m_6299_(RenderType.m_110446_(BACK_TEXTURE));
        // The back starts at the right edge and runs x in the reverse order of the front, so seen
        // from behind it keeps the top-left, top-right, bottom-right, bottom-left sequence and the
        // back image is not mirrored.
        backConsumer.m_252986_(matrix4f, minX + width, minY + height, maxZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(0.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX, minY + height, maxZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(1.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX, minY, maxZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(1.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX + width, minY, maxZ)
            .m_6122_(255, 255, 255, 255)
            .m_7421_(0.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F)
            .m_5752_();

        // Top edge
        backConsumer.m_252986_(matrix4f, minX, minY + height, minZ)
            .m_6122_(200, 200, 200, 255)
            .m_7421_(0.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
            .m_5752_();

        // The top edge joins front and back along y = minY + height; its v runs only 0..1/16, so
        // it samples a thin strip from the top of the back image rather than the whole picture.
        backConsumer.m_252986_(matrix4f, minX, minY + height, maxZ)
            .m_6122_(200, 200, 200, 255)
            .m_7421_(0.0F, 1.0F / 16.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX + width, minY + height, maxZ)
            .m_6122_(200, 200, 200, 255)
            .m_7421_(1.0F, 1.0F / 16.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
            .m_5752_();

        // Vertex colours of 200 on top, 150 on the bottom and 170 on the sides darken the edges
        // relative to the 255 faces.
        backConsumer.m_252986_(matrix4f, minX + width, minY + height, minZ)
            .m_6122_(200, 200, 200, 255)
            .m_7421_(1.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
            .m_5752_();

        // Bottom edge
        backConsumer.m_252986_(matrix4f, minX, minY, maxZ)
            .m_6122_(150, 150, 150, 255)
            .m_7421_(0.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, -1.0F, 0.0F)
            .m_5752_();

        // The bottom edge starts at the back and walks toward the front, the reverse of the top
        // edge's order, matching its downward normal.
        backConsumer.m_252986_(matrix4f, minX, minY, minZ)
            .m_6122_(150, 150, 150, 255)
            .m_7421_(0.0F, 1.0F / 16.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, -1.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX + width, minY, minZ)
            .m_6122_(150, 150, 150, 255)
            .m_7421_(1.0F, 1.0F / 16.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, -1.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX + width, minY, maxZ)
            .m_6122_(150, 150, 150, 255)
            .m_7421_(1.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 0.0F, -1.0F, 0.0F)
            .m_5752_();

        // Left edge
        backConsumer.m_252986_(matrix4f, minX, minY + height, maxZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(0.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, -1.0F, 0.0F, 0.0F)
            .m_5752_();

        // Side edges swap the roles of u and v: u spans 0..1/16 and v spans the full height,
        // taking a thin vertical strip at the left of the back image.
        backConsumer.m_252986_(matrix4f, minX, minY + height, minZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(1.0F / 16.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, -1.0F, 0.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX, minY, minZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(1.0F / 16.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, -1.0F, 0.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX, minY, maxZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(0.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, -1.0F, 0.0F, 0.0F)
            .m_5752_();

        // Right edge
        backConsumer.m_252986_(matrix4f, minX + width, minY + height, minZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(0.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 1.0F, 0.0F, 0.0F)
            .m_5752_();

        // The right edge reverses the left edge's z order, matching its normal along positive x.
        backConsumer.m_252986_(matrix4f, minX + width, minY + height, maxZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(1.0F / 16.0F, 0.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 1.0F, 0.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX + width, minY, maxZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(1.0F / 16.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 1.0F, 0.0F, 0.0F)
            .m_5752_();

        backConsumer.m_252986_(matrix4f, minX + width, minY, minZ)
            .m_6122_(170, 170, 170, 255)
            .m_7421_(0.0F, 1.0F)
            .m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight)
            .m_252939_(matrix3f, 1.0F, 0.0F, 0.0F)
            .m_5752_();

        // Closes the entry opened at the start, undoing the rotation and scale for the caller.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(CustomPaintingEntity entity) {
        String designId = entity.getDesignId();
        // Returns the texture the front face draws with, so code that asks the renderer for the
        // entity's texture sees the design image.
        if (!designId.isEmpty()) {
            return DynamicTextureManager.getInstance().getOrCreateTexture(designId);
        }
        return DynamicTextureManager.getInstance().getDefaultTexture(DesignType.PAINTING);
    }
}
