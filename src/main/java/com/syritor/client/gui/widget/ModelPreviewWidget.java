/*
 * Draws a turning 3D preview of one DesignData inside the widget box. It uses shield and elytra
 * models, CustomBannerRenderer for banners and a hand-built quad for paintings; all but the banner
 * use a texture from DynamicTextureManager, and the banner is looked up by design id. Yaw advances
 * on every draw while no drag is active. A press with button 0 or 1 starts a drag that turns mouse
 * motion into yaw and pitch until a button is released. The visible flag gates drawing and drag
 * handling; while it is false, nothing is drawn and the turning stops.
 */
package com.syritor.client.gui.widget;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.syritor.client.renderer.CustomBannerRenderer;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.ShieldModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Live 3D preview of a design.
 * Rotates the model automatically; it can also be rotated by mouse drag.
 */
public class ModelPreviewWidget extends AbstractWidget {

    /**
     * Fixed at construction; its type and texture are read again on every draw.
     */
    private final DesignData design;
    private boolean visible = true;
    /**
     * Angles are in degrees. rotationY is turned by the auto spin and horizontal drags. rotationX
     * starts tilted 15 degrees and is kept within -60 to 60 by drag handling.
     */
    private float rotationY = 0.0f;
    private float rotationX = 15.0f;

    private boolean dragging = false;
    /**
     * The last pointer position. Each drag step is measured from it rather than from the
     * dragX/dragY arguments.
     */
    private double lastMouseX = 0;
    private double lastMouseY = 0;

    /**
     * Both are null until the first draw, then reused.
     */
    private ShieldModel shieldModel;
    private ElytraModel<?> elytraModel;

    public ModelPreviewWidget(int x, int y, int width, int height, DesignData design) {
        super(x, y, width, height, Component.m_237113_("3D Preview"));
        this.design = design;
    }

    public boolean isPreviewVisible() {
        return visible;
    }

    public void setPreviewVisible(boolean visible) {
        this.visible = visible;
    }

    public void toggleVisibility() {
        this.visible = !this.visible;
    }

    /**
     * Each model is built once, on the first draw, from its ModelLayers entry. Both are built
     * whatever the design type.
     */
    private void initModels() {
        if (shieldModel == null) {
            shieldModel = new ShieldModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171179_));
        }
        if (elytraModel == null) {
            elytraModel = new ElytraModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171141_));
        }
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;

        // Slow automatic rotation while not being dragged
        if (!dragging) {
            // 0.8 degrees per call, e.g. at 60 calls a second a full turn takes 360 / 0.8 / 60 =
            // 7.5 seconds. The wrap below keeps the value within 0 to 360.
            rotationY += 0.8f;
            if (rotationY >= 360.0f) rotationY -= 360.0f;
        }

        // background
        guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, 0xCC111118);
        guiGraphics.m_280637_(this.m_252754_(), this.m_252907_(), this.f_93618_, this.f_93619_, 0xFF444466);

        guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, "3D Live Preview", this.m_252754_() + 6, this.m_252907_() + 6, 0xFFAAAAAA, false);

        // Render the model
        initModels();
        // Requested on every draw; the banner case ignores it and renders by design id.
        ResourceLocation texture = DynamicTextureManager.getInstance().getOrCreateTexture(design);

        PoseStack poseStack = guiGraphics.m_280168_();
        // This push is balanced by the pop at the end, and every case below only adds transforms
        // inside it.
        poseStack.m_85836_();

        // Center on the widget and move forward in Z so the rotated model stays in front
        int centerX = this.m_252754_() + this.f_93618_ / 2;
        // The centre sits 10 pixels below the middle of the box, moving the model away from the
        // title drawn at y + 6.
        int centerY = this.m_252907_() + this.f_93619_ / 2 + 10;
        poseStack.m_252880_(centerX, centerY, 150.0f);

        // rotationX is applied before rotationY on the stack, so rotationY spins the model in its
        // own frame and rotationX then tilts the result.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(rotationX));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationY));

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        DesignType type = design.getType();
        switch (type) {
            case SHIELD -> {
                poseStack.m_85841_(48.0f, -48.0f, -48.0f); // Flip Y and Z axes for model orientation
                VertexConsumer vertex = bufferSource.m_6299_(RenderType.m_110452_(texture));
                // Both parts go to the same consumer with packed light 0xF000F0, the shared
                // overlay constant and colour multipliers of 1.
                shieldModel.m_103711_().m_104306_(poseStack, vertex, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
                shieldModel.m_103701_().m_104306_(poseStack, vertex, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
            }
            case ELYTRA -> {
                poseStack.m_85841_(42.0f, -42.0f, -42.0f); // Flip Y and Z axes for model orientation
                VertexConsumer vertex = bufferSource.m_6299_(RenderType.m_110431_(texture));
                elytraModel.m_7695_(poseStack, vertex, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
            }
            case BANNER -> {
                // Unlike the other cases, this one shifts -25 on y in the rotated frame before
                // scaling, so the offset is in pixels, and its scale factors are all positive.
                poseStack.m_252880_(0.0f, -25.0f, 0.0f);
                poseStack.m_85841_(32.0f, 32.0f, 32.0f);
                CustomBannerRenderer.getInstance().renderBanner(design.getId(), poseStack, bufferSource, 0xF000F0, OverlayTexture.f_118083_);
            }
            case PAINTING -> {
                // With the unit quad from renderPaintingQuad, this makes a 55 by 55 pixel face
                // whatever the painting scale.
                poseStack.m_85841_(55.0f, -55.0f, -55.0f); // Flip Y and Z axes for model orientation
                renderPaintingQuad(poseStack, bufferSource, texture);
            }
            // Other design types leave the box showing only its background and title.
            default -> {
            }
        }

        bufferSource.m_109911_();
        poseStack.m_85849_();
    }

    /**
     * Emits a square from -0.5 to 0.5 in x and y at z 0, with normal (0, 0, 1) passed through the
     * pose normal matrix. Texture v is 1 at y = -0.5; the caller's -55 y scale puts that edge
     * below the centre on screen, so the image stays upright.
     */
    private void renderPaintingQuad(PoseStack poseStack, MultiBufferSource bufferSource, ResourceLocation texture) {
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110446_(texture));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f mat4 = pose.m_252922_();
        Matrix3f norm3 = pose.m_252943_();

        float half = 0.5f;

        // Textured unit quad
        consumer.m_252986_(mat4, -half, -half, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(norm3, 0.0f, 0.0f, 1.0f).m_5752_();
        consumer.m_252986_(mat4, half, -half, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(norm3, 0.0f, 0.0f, 1.0f).m_5752_();
        consumer.m_252986_(mat4, half, half, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(norm3, 0.0f, 0.0f, 1.0f).m_5752_();
        consumer.m_252986_(mat4, -half, half, 0.0f).m_6122_(255, 255, 255, 255).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(norm3, 0.0f, 0.0f, 1.0f).m_5752_();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Records the pointer so the first drag step has a starting point.
        if (visible && this.m_274382_() && (button == 0 || button == 1)) {
            dragging = true;
            lastMouseX = mouseX;
            lastMouseY = mouseY;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Any release clears dragging, wherever the pointer is, so the auto spin resumes on the
        // next draw.
        dragging = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (visible && dragging) {
            // 1.5 degrees per pixel moved, e.g. 10 pixels right adds 15 degrees to rotationY.
            rotationY += (float) (mouseX - lastMouseX) * 1.5f;
            rotationX += (float) (mouseY - lastMouseY) * 1.5f;

            // Only rotationX is clamped, e.g. 50 plus a 20-pixel move down gives 80, which is cut
            // to 60.
            rotationX = Math.max(-60.0f, Math.min(60.0f, rotationX));

            // Updating the base makes the next step relative to this event, not to where the drag
            // began.
            lastMouseX = mouseX;
            lastMouseY = mouseY;
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
        // no narration
    }
}
