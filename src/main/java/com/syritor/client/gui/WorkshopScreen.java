/*
 * Builds a fixed 430 by 225 card, centred on the screen, where the user picks a design type, a
 * painting scale when that type is PAINTING, and one of three creation methods, then opens the
 * library, starts creation or closes. m_7856_ lays out the button rows from the current
 * selections. Each selection button stores its value in a field and then calls m_232761_, so the
 * fields, not the buttons, carry the state from one layout to the next. m_88315_ repeats the card
 * geometry, places labels to match the layout and outlines the chosen buttons by index.
 * launchCreation turns the three selections into either a new design for EditorScreen or an
 * AIScreen request.
 */
package com.syritor.client.gui;

import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.PaintingScale;
import com.syritor.common.design.ResolutionMode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Centered dialog for choosing the target item, the painting scale and the creation method
 * of a new design.
 */
public class WorkshopScreen extends Screen {

    /**
     * Declaration order sets both the order of the third button row and the index that m_88315_
     * uses to find the button to outline.
     */
    public enum CreationMethod {
        MANUAL("🎨 Manual (Pixel Art)"),
        AI_DESIGN("🤖 AI Design (Prompt)"),
        AI_EDIT("✨ AI + Polish (Edit)");

        private final String label;
        CreationMethod(String label) { this.label = label; }
        public String getLabel() { return label; }
    }

    /**
     * Selections live in fields so they outlast every call to m_7856_, which only clears and
     * refills the button lists; these are the values shown when the screen first opens.
     */
    private DesignType selectedType = DesignType.SHIELD;
    private CreationMethod selectedMethod = CreationMethod.AI_DESIGN;
    private PaintingScale selectedPaintingScale = PaintingScale.SCALE_2X2;

    /**
     * Each list is filled in the same order as the matching values() array, so index i of a list
     * pairs with values()[i]; m_88315_ relies on that pairing to outline the selected button.
     */
    private final List<Button> itemButtons = new ArrayList<>();
    private final List<Button> scaleButtons = new ArrayList<>();
    private final List<Button> methodButtons = new ArrayList<>();

    public WorkshopScreen() {
        super(Component.m_237113_("SyriTor Studio"));
    }

    @Override
    protected void m_7856_() {
        // Cleared first because m_7856_ runs again after each selection; buttons left over from an
        // earlier layout would shift the index pairing used for outlines.
        itemButtons.clear();
        scaleButtons.clear();
        methodButtons.clear();

        // Fixed-size card centered on the screen
        int cardW = 430;
        int cardH = 225;
        // Integer division centres the card, e.g. a width of 854 gives cardX = (854 - 430) / 2 =
        // 212.
        int cardX = (this.f_96543_ - cardW) / 2;
        int cardY = (this.f_96544_ - cardH) / 2;

        // 1. Target Item Category (Row 1)
        int itemY = cardY + 44;
        int itemBtnW = 95;
        int itemSpacing = 6;
        // The centring assumes exactly four item buttons: 4 * 95 + 3 * 6 = 398 pixels, leaving
        // (430 - 398) / 2 = 16 on each side. Any other count of DesignType values is still laid
        // out from this start with the same step.
        int itemStartX = cardX + (cardW - (itemBtnW * 4 + itemSpacing * 3)) / 2;

        for (int i = 0; i < DesignType.values().length; i++) {
            DesignType type = DesignType.values()[i];
            int bx = itemStartX + i * (itemBtnW + itemSpacing);
            // Each lambda captures its own type. Because the scale row exists only for PAINTING,
            // changing the type changes which rows m_7856_ builds.
            Button btn = Button.m_253074_(Component.m_237113_(type.getDisplayName()), button -> {
                selectedType = type;
                this.m_232761_();
            }).m_252987_(bx, itemY, itemBtnW, 22).m_253136_();
            this.m_142416_(btn);
            itemButtons.add(btn);
        }

        // 2. Canvas/Paintings Scale selector (Row 2 - only active for PAINTING)
        int nextY = cardY + 74;
        // The scale row adds 36 pixels only for PAINTING: its buttons sit at cardY + 86, and nextY
        // moves to cardY + 110, which pushes the method row down.
        if (selectedType == DesignType.PAINTING) {
            int scaleW = 42;
            int scaleSpacing = 3;
            PaintingScale[] scales = PaintingScale.values();
            // Width follows the number of scales: n buttons of 42 plus n - 1 gaps of 3, e.g. n = 6
            // gives 6 * 42 + 5 * 3 = 267.
            int totalScaleW = scales.length * scaleW + (scales.length - 1) * scaleSpacing;
            int scaleStartX = cardX + (cardW - totalScaleW) / 2;

            for (int i = 0; i < scales.length; i++) {
                PaintingScale scale = scales[i];
                int bx = scaleStartX + i * (scaleW + scaleSpacing);
                Button btn = Button.m_253074_(Component.m_237113_(scale.getLabel()), button -> {
                    selectedPaintingScale = scale;
                    this.m_232761_();
                }).m_252987_(bx, nextY + 12, scaleW, 18).m_253136_();
                this.m_142416_(btn);
                scaleButtons.add(btn);
            }
            nextY += 36;
        }

        // 3. Creation Method (Next Row)
        int methodY = nextY + 14;
        int mBtnW = 126;
        int mSpacing = 6;
        // 3 * 126 + 2 * 6 = 390, so the row starts at cardX + 20.
        int mStartX = cardX + (cardW - (mBtnW * 3 + mSpacing * 2)) / 2;

        for (int i = 0; i < CreationMethod.values().length; i++) {
            CreationMethod method = CreationMethod.values()[i];
            int bx = mStartX + i * (mBtnW + mSpacing);
            Button btn = Button.m_253074_(Component.m_237113_(method.getLabel()), button -> {
                selectedMethod = method;
                this.m_232761_();
            }).m_252987_(bx, methodY, mBtnW, 22).m_253136_();
            this.m_142416_(btn);
            methodButtons.add(btn);
        }

        // 4. Actions Footer Row
        int actionY = cardY + cardH - 32;
        int actW = 110;

        // Open Designs Library
        this.m_142416_(Button.m_253074_(Component.m_237113_("📂 My Designs"), button -> {
            Minecraft.m_91087_().m_91152_(new LibraryScreen(this));
        }).m_252987_(cardX + 25, actionY, actW, 22).m_253136_());

        // Launch main action button
        this.m_142416_(Button.m_253074_(Component.m_237113_("🚀 Create Design"), button -> {
            launchCreation();
        }).m_252987_(cardX + cardW / 2 - actW / 2, actionY, actW, 22).m_253136_());

        // Close button
        this.m_142416_(Button.m_253074_(Component.m_237113_("✕ Close"), button -> {
            this.m_7379_();
        }).m_252987_(cardX + cardW - actW - 25, actionY, actW, 22).m_253136_());
    }

    /**
     * Width and height come from the painting scale for PAINTING and from the design type
     * otherwise. MANUAL builds a DesignData named "New " plus the type's display name, in RETRO
     * mode, with those dimensions and a null last argument, and opens EditorScreen on it. Both AI
     * methods open AIScreen instead, with the same arguments except editAfter, which is true only
     * for AI_EDIT. That call gets selectedPaintingScale whatever the type.
     */
    private void launchCreation() {
        int w, h;
        if (selectedType == DesignType.PAINTING) {
            w = selectedPaintingScale.getRetroWidth();
            h = selectedPaintingScale.getRetroHeight();
        } else {
            w = selectedType.getRetroWidth();
            h = selectedType.getRetroHeight();
        }

        if (selectedMethod == CreationMethod.MANUAL) {
            DesignData newDesign = new DesignData(
                    "New " + selectedType.getDisplayName(),
                    selectedType,
                    ResolutionMode.RETRO,
                    w, h,
                    null
            );
            Minecraft.m_91087_().m_91152_(new EditorScreen(newDesign, this));
        } else {
            boolean editAfter = selectedMethod == CreationMethod.AI_EDIT;
            Minecraft.m_91087_().m_91152_(new AIScreen(selectedType, selectedPaintingScale, editAfter, this));
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: background, then card and labels, then the widgets through super, and
        // outlines last so they are drawn after the buttons.
        this.m_280273_(guiGraphics);

        // Card background with a double border
        int cardW = 430;
        int cardH = 225;
        int cardX = (this.f_96543_ - cardW) / 2;
        int cardY = (this.f_96544_ - cardH) / 2;
        guiGraphics.m_280509_(cardX, cardY, cardX + cardW, cardY + cardH, 0xF0101018);
        guiGraphics.m_280637_(cardX, cardY, cardW, cardH, 0xFF353550);
        guiGraphics.m_280637_(cardX + 1, cardY + 1, cardW - 2, cardH - 2, 0xFF1E1E2E);

        // Draw text labels and headers
        guiGraphics.m_280137_(this.f_96547_, "§6§l✦ SYRITOR STUDIO ✦", this.f_96543_ / 2, cardY + 10, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, "§8Custom Item & AI Design Studio", this.f_96543_ / 2, cardY + 22, 0x888888);

        // Draw section labels
        guiGraphics.m_280056_(this.f_96547_, "1. Target Item: §e" + selectedType.getDisplayName(), cardX + 16, cardY + 34, 0xCCCCCC, false);

        // Mirrors nextY in m_7856_: cardY + 74, plus 36 when the scale row exists, so the label
        // sits 14 pixels above the method buttons.
        int methodLabelY = cardY + 74 + (selectedType == DesignType.PAINTING ? 36 : 0);
        if (selectedType == DesignType.PAINTING) {
            guiGraphics.m_280056_(this.f_96547_, "Canvas Aspect Ratio: §b" + selectedPaintingScale.getLabel(), cardX + 16, cardY + 74, 0x5DADE2, false);
        }
        guiGraphics.m_280056_(this.f_96547_, "2. Creation Method: §b" + selectedMethod.getLabel(), cardX + 16, methodLabelY, 0xCCCCCC, false);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Outline the currently selected buttons
        for (int i = 0; i < itemButtons.size(); i++) {
            if (DesignType.values()[i] == selectedType) {
                Button btn = itemButtons.get(i);
                guiGraphics.m_280637_(btn.m_252754_() - 1, btn.m_252907_() - 1, btn.m_5711_() + 2, btn.m_93694_() + 2, 0xFFFFCC00);
            }
        }

        // scaleButtons is filled only when PAINTING is selected, and the same test keeps scale
        // outlines off otherwise.
        if (selectedType == DesignType.PAINTING) {
            for (int i = 0; i < scaleButtons.size(); i++) {
                if (PaintingScale.values()[i] == selectedPaintingScale) {
                    Button btn = scaleButtons.get(i);
                    guiGraphics.m_280637_(btn.m_252754_() - 1, btn.m_252907_() - 1, btn.m_5711_() + 2, btn.m_93694_() + 2, 0xFF00FFCC);
                }
            }
        }

        for (int i = 0; i < methodButtons.size(); i++) {
            if (CreationMethod.values()[i] == selectedMethod) {
                Button btn = methodButtons.get(i);
                guiGraphics.m_280637_(btn.m_252754_() - 1, btn.m_252907_() - 1, btn.m_5711_() + 2, btn.m_93694_() + 2, 0xFF00FFCC);
            }
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
