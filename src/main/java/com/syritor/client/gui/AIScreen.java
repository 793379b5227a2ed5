/*
 * Collects a prompt, asks PollinationsService for an image sized to the target design type, and on
 * success moves to AIResultScreen with that image. startGeneration locks the input and records a
 * start time, which the render pass turns into an elapsed-seconds counter. A failure restores the
 * input and shows its cause on this screen. Closing returns to parentScreen when one was given.
 */
package com.syritor.client.gui;

import com.syritor.ai.PollinationsService;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.PaintingScale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Interactive AI design generation GUI that requests images through PollinationsService.
 */
public class AIScreen extends Screen {

    private final DesignType type;
    private final PaintingScale paintingScale;
    private final boolean editAfter;
    private final Screen parentScreen;

    private EditBox promptField;
    private Button generateButton;
    
    /**
     * isGenerating picks which text the render pass draws. failureMessage stays null until a
     * request fails, and it is shown only while no request is running.
     */
    private boolean isGenerating = false;
    private long generationStartTime = 0;
    private String failureMessage = null;

    public AIScreen(DesignType type, PaintingScale paintingScale, boolean editAfter, Screen parentScreen) {
        super(Component.m_237113_("AI Design Generator"));
        this.type = type;
        this.paintingScale = paintingScale != null ? paintingScale : PaintingScale.SCALE_2X2;
        this.editAfter = editAfter;
        this.parentScreen = parentScreen;
    }

    @Override
    protected void m_7856_() {
        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        // Prompt EditBox
        int boxW = 280;
        promptField = new EditBox(f_96547_, centerX - boxW / 2, centerY - 15, boxW, 22, Component.m_237113_("Prompt"));
        promptField.m_94199_(100); // Max 100 chars
        promptField.m_257771_(Component.m_237113_("e.g. dragon emblem, neon cyber, majestic lion"));
        this.m_142416_(promptField);

        // Generate Button
        generateButton = Button.m_253074_(Component.m_237113_("✨ Generate"), btn -> startGeneration())
                .m_252987_(centerX - 105, centerY + 25, 100, 24).m_253136_();
        this.m_142416_(generateButton);

        // Cancel Button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), btn -> this.m_7379_())
                .m_252987_(centerX + 5, centerY + 25, 100, 24).m_253136_());
    }

    private void startGeneration() {
        String prompt = promptField.m_94155_().trim();
        // An empty prompt becomes "epic " plus the type's display name, for example "epic Shield"
        // for a type displayed as Shield.
        if (prompt.isEmpty()) {
            prompt = "epic " + type.getDisplayName();
        }

        // Input stays locked while the request runs. Only the failure path unlocks it, and says
        // why, because success replaces this screen.
        isGenerating = true;
        generationStartTime = System.currentTimeMillis();
        generateButton.f_93623_ = false;
        promptField.m_94186_(false);

        // Determine suggested resolution dimension
        int reqW = 256, reqH = 256;
        if (type == DesignType.PAINTING && paintingScale != null) {
            reqW = paintingScale.getHdWidth();
            reqH = paintingScale.getHdHeight();
        } else if (type == DesignType.SHIELD) {
            reqW = 144; reqH = 264;
        } else if (type == DesignType.BANNER) {
            reqW = 128; reqH = 256;
        } else if (type == DesignType.ELYTRA) {
            reqW = 128; reqH = 256;
        }

        // This copy exists because the lambda below cannot capture the reassigned prompt variable.
        // It also becomes the default design name on the result screen.
        String finalPrompt = prompt;
        
        PollinationsService.generateImage(prompt, reqW, reqH)
            .thenAcceptAsync(image -> {
                // thenAcceptAsync runs this on a pool thread, so the screen switch is wrapped in a
                // task handed to the client instance instead of being done here. A player who has
                // left this screen meanwhile is not taken to the result.
                Minecraft.m_91087_().m_6937_(() -> {
                    if (Minecraft.m_91087_().f_91080_ != this) return;
                    Minecraft.m_91087_().m_91152_(
                            new AIResultScreen(type, paintingScale, finalPrompt, image, editAfter, parentScreen));
                });
            })
            .exceptionally(ex -> {
                // Failures from the request or from the success stage both arrive here. A wrapping
                // exception is unwrapped to its cause when it has one, so the real error is
                // reported.
                Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                Minecraft.m_91087_().m_6937_(() -> {
                    // A cause with no message is reported by its class name, for example
                    // "Generation failed: TimeoutException".
                    failureMessage = "Generation failed: " + (cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName());
                    isGenerating = false;
                    generateButton.f_93623_ = true;
                    promptField.m_94186_(true);
                });
                // Returning null completes the handled stage normally with no value.
                return null;
            });
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        // Panel background and border
        int cardW = 340, cardH = 175;
        // The 340×175 card starts 85 above centre, so on a 480×270 screen it covers x 70 to 410
        // and y 50 to 225.
        int cardX = centerX - cardW / 2, cardY = centerY - 85;
        guiGraphics.m_280509_(cardX, cardY, cardX + cardW, cardY + cardH, 0xEE12121A);
        guiGraphics.m_280637_(cardX, cardY, cardW, cardH, 0xFF353550);

        guiGraphics.m_280137_(this.f_96547_, "§6§l✦ AI DESIGN GENERATOR ✦", centerX, cardY + 12, 0xFFFFFF);
        
        String targetInfo = "Target Item: §e" + type.getDisplayName();
        if (type == DesignType.PAINTING && paintingScale != null) {
            targetInfo += " §7(§b" + paintingScale.getLabel() + "§7)";
        }
        guiGraphics.m_280137_(this.f_96547_, targetInfo, centerX, cardY + 25, 0xAAAAAA);

        if (isGenerating) {
            // Counts whole seconds since the click, truncated, so 2,500 ms shows as 2s.
            int elapsed = (int) ((System.currentTimeMillis() - generationStartTime) / 1000);
            guiGraphics.m_280137_(this.f_96547_, "§e⏳ Generating design via AI... (" + elapsed + "s)", centerX, centerY - 38, 0xFFFF55);
            guiGraphics.m_280137_(this.f_96547_, "§7AI neural cluster is crafting your texture...", centerX, centerY + 58, 0x888888);
        } else {
            guiGraphics.m_280056_(this.f_96547_, "Enter Design Prompt:", cardX + 30, centerY - 28, 0xCCCCCC, false);
            if (failureMessage != null) {
                guiGraphics.m_280137_(this.f_96547_, "§c" + failureMessage, centerX, centerY + 58, 0xFF5555);
            }
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Cancel returns to parentScreen when one was supplied, instead of taking the superclass
        // path.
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
