/*
 * Previews an AI-generated image as a design and lets the player rename it, switch between Retro
 * and HD, then edit, save or apply it. The constructor keeps the source image and builds a first
 * Retro design. Each resolution click calls rebuildDesign, which rescales that source image,
 * replaces currentDesign and registers a fresh texture for it. The buttons and the render pass
 * read currentDesign and currentTextureLocation, so they follow the latest rebuild, and closing
 * returns to parentScreen when one was given.
 */
package com.syritor.client.gui;

import com.syritor.ai.ImageQuantizer;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.PaintingScale;
import com.syritor.common.design.ResolutionMode;
import com.syritor.common.network.ApplyDesignPacket;
import com.syritor.common.network.PacketHandler;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AIResultScreen extends Screen {

    private final DesignType type;
    private final PaintingScale paintingScale;
    private final String originalPrompt;
    /**
     * Kept unscaled so that each rebuild starts from the source pixels, not from an earlier
     * downscaled copy.
     */
    private final BufferedImage originalImage;
    private final boolean editAfter;
    private final Screen parentScreen;

    private ResolutionMode currentResolution = ResolutionMode.RETRO;
    
    private DesignData currentDesign;
    private ResourceLocation currentTextureLocation;

    private EditBox nameField;
    private Button retroBtn, hdBtn;

    public AIResultScreen(DesignType type, PaintingScale paintingScale, String prompt, BufferedImage image, boolean editAfter, Screen parentScreen) {
        super(Component.m_237113_("SyriTor AI Result"));
        this.type = type;
        this.paintingScale = paintingScale != null ? paintingScale : PaintingScale.SCALE_2X2;
        this.originalPrompt = prompt;
        this.originalImage = image;
        this.editAfter = editAfter;
        this.parentScreen = parentScreen;

        // Build initial design (defaulting to Retro mode)
        rebuildDesign(ResolutionMode.RETRO);
    }

    /**
     * Picks the target size, downscales the image, extracts its pixels, then swaps in a new
     * DesignData and registers its texture. Paintings take their Retro or HD size from
     * paintingScale. Other types use four times their Retro size on each axis for HD, so a type
     * that is 32×64 in Retro becomes 128×256 in HD.
     */
    private void rebuildDesign(ResolutionMode resolution) {
        this.currentResolution = resolution;
        int targetW, targetH;

        if (type == DesignType.PAINTING) {
            if (resolution == ResolutionMode.RETRO) {
                targetW = paintingScale.getRetroWidth();
                targetH = paintingScale.getRetroHeight();
            } else {
                targetW = paintingScale.getHdWidth();
                targetH = paintingScale.getHdHeight();
            }
        } else {
            if (resolution == ResolutionMode.RETRO) {
                targetW = type.getRetroWidth();
                targetH = type.getRetroHeight();
            } else {
                targetW = type.getRetroWidth() * 4;
                targetH = type.getRetroHeight() * 4;
            }
        }

        // Scale the source image to the target size
        BufferedImage scaled = ImageQuantizer.downscale(originalImage, targetW, targetH);
        int[] pixels = ImageQuantizer.extractPixels(scaled);
        
        // The trimmed prompt names the design, so a prompt of "  lion " gives "lion". A null or
        // blank prompt falls back to "Custom " plus the type's display name. A name typed into the
        // field is not read here.
        String name = originalPrompt != null && !originalPrompt.trim().isEmpty() ? originalPrompt.trim() : "Custom " + type.getDisplayName();
        
        this.currentDesign = new DesignData(name, type, resolution, targetW, targetH, pixels);
        this.currentTextureLocation = DynamicTextureManager.getInstance().registerTexture(this.currentDesign);
    }

    @Override
    protected void m_7856_() {
        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        // Design Name EditBox
        int nameW = 220;
        nameField = new EditBox(f_96547_, centerX - nameW / 2, centerY - 82, nameW, 20, Component.m_237113_("Design Name"));
        // This runs after the constructor has already built currentDesign, so the field starts
        // with that design's name.
        nameField.m_94144_(currentDesign.getName());
        nameField.m_94151_(currentDesign::setName);
        this.m_142416_(nameField);

        // Resolution mode switcher Retro/HD
        int resBtnW = 120;
        // Each resolution button rebuilds first and only then refreshes both buttons, because
        // updateButtonStyles reads the currentResolution that rebuildDesign sets.
        retroBtn = Button.m_253074_(Component.m_237113_(ResolutionMode.RETRO.getLabel()), btn -> {
            rebuildDesign(ResolutionMode.RETRO);
            updateButtonStyles();
        }).m_252987_(centerX - resBtnW - 5, centerY - 54, resBtnW, 22).m_253136_();
        this.m_142416_(retroBtn);

        hdBtn = Button.m_253074_(Component.m_237113_(ResolutionMode.HD.getLabel()), btn -> {
            rebuildDesign(ResolutionMode.HD);
            updateButtonStyles();
        }).m_252987_(centerX + 5, centerY - 54, resBtnW, 22).m_253136_();
        this.m_142416_(hdBtn);

        updateButtonStyles();

        // Actions row
        int actionY = centerY + 80;
        
        // Edit in Canvas / Open Editor
        if (editAfter) {
            // Both branches open the same EditorScreen with the current design and parentScreen;
            // editAfter changes only the label.
            this.m_142416_(Button.m_253074_(Component.m_237113_("✏ Open Editor"), btn -> {
                // Every action copies the trimmed field text into currentDesign first, so the
                // design carries what the player typed even after a resolution switch has rebuilt
                // it from the prompt.
                currentDesign.setName(nameField.m_94155_().trim());
                Minecraft.m_91087_().m_91152_(new EditorScreen(currentDesign, parentScreen));
            }).m_252987_(centerX - 165, actionY, 105, 24).m_253136_());
        } else {
            this.m_142416_(Button.m_253074_(Component.m_237113_("✏ Edit in Canvas"), btn -> {
                currentDesign.setName(nameField.m_94155_().trim());
                Minecraft.m_91087_().m_91152_(new EditorScreen(currentDesign, parentScreen));
            }).m_252987_(centerX - 165, actionY, 105, 24).m_253136_());
        }

        // Apply to Item
        this.m_142416_(Button.m_253074_(Component.m_237113_("⚡ Apply to Item"), btn -> saveAndApply())
            .m_252987_(centerX - 52, actionY, 110, 24).m_253136_());

        // Save
        this.m_142416_(Button.m_253074_(Component.m_237113_("💾 Save"), btn -> {
            currentDesign.setName(nameField.m_94155_().trim());
            DesignManager.getInstance().saveDesign(currentDesign);
            m_7379_();
        }).m_252987_(centerX + 65, actionY, 65, 24).m_253136_());

        // Back
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), btn -> m_7379_())
            .m_252987_(centerX + 135, actionY, 50, 24).m_253136_());
    }

    /**
     * Sets f_93623_ false on the button for the mode already shown and true on the other, and does
     * nothing until both buttons exist.
     */
    private void updateButtonStyles() {
        if (retroBtn != null && hdBtn != null) {
            retroBtn.f_93623_ = (currentResolution != ResolutionMode.RETRO);
            hdBtn.f_93623_ = (currentResolution != ResolutionMode.HD);
        }
    }

    /**
     * Saves the named design, registers its texture again, and sends the server an
     * ApplyDesignPacket carrying only the design's id and type, not its pixels. It then closes
     * through m_7379_.
     */
    private void saveAndApply() {
        currentDesign.setName(nameField.m_94155_().trim());
        DesignManager.getInstance().saveDesign(currentDesign);
        DynamicTextureManager.getInstance().registerTexture(currentDesign);
        
        // Ask the server to apply the design
        PacketHandler.sendToServer(
                new ApplyDesignPacket(currentDesign.getId(), currentDesign.getType()));
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        // Card background and border
        int cardW = 380, cardH = 225;
        // The 380×225 card is centred horizontally and starts 105 above centre, so on a 480×270
        // screen it covers x 50 to 430 and y 30 to 255.
        int cardX = centerX - cardW / 2, cardY = centerY - 105;
        guiGraphics.m_280509_(cardX, cardY, cardX + cardW, cardY + cardH, 0xEE12121A);
        guiGraphics.m_280637_(cardX, cardY, cardW, cardH, 0xFF353550);

        // Header
        guiGraphics.m_280137_(this.f_96547_, "§6§l✦ AI DESIGN PREVIEW ✦", centerX, cardY + 8, 0xFFFFFF);

        // Live Preview Area rendering
        int previewSize = 85;
        // The preview is an 85-pixel square centred on the screen. It has a black fill one pixel
        // larger behind it and an outline drawn after the texture.
        int px = centerX - previewSize / 2;
        int py = centerY - 24;
        guiGraphics.m_280509_(px - 1, py - 1, px + previewSize + 1, py + previewSize + 1, 0xFF000000);
        if (currentTextureLocation != null) {
            // previewSize is passed for every size argument, so designs of any width and height
            // share the same square.
            guiGraphics.m_280163_(currentTextureLocation, px, py, 0.0F, 0.0F, previewSize, previewSize, previewSize, previewSize);
        }
        guiGraphics.m_280637_(px - 1, py - 1, previewSize + 2, previewSize + 2, 0xFF666688);

        // Current resolution stamp
        guiGraphics.m_280137_(this.f_96547_, "§7Resolution: §e" + currentResolution.getLabel(), centerX, py + previewSize + 4, 0xCCCCCC);

        // Called last, so whatever it paints lands over the card and the preview instead of under
        // them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        if (parentScreen != null) {
            Minecraft.m_91087_().m_91152_(parentScreen);
        } else {
            super.m_7379_();
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
