/*
 * Shows the twenty PRESET_COLORS as a 10 by 2 grid of 14-pixel swatches on a 15-pixel pitch and
 * outlines the swatch equal to selectedColor. A left click inside a swatch stores that color and
 * passes it to an optional callback. Drawing and click handling work out swatch positions with the
 * same index-to-cell formula, so both must change together.
 */
package com.syritor.client.gui.widget;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/**
 * 20-color palette selector for textures.
 */
public class ColorPaletteWidget extends AbstractWidget {
    /**
     * Order sets grid position: index i lands in column i % 10 and row i / 10. All twenty values
     * are distinct, so at most one swatch matches selectedColor.
     */
    public static final int[] PRESET_COLORS = {
            0xFFFFFFFF, // White
            0xFFC0C0C0, // Light Gray
            0xFF808080, // Gray
            0xFF000000, // Black
            0xFFFF0000, // Red
            0xFF800000, // Maroon
            0xFFFFA500, // Orange
            0xFFFFFF00, // Yellow
            0xFF008000, // Green
            0xFF00FF00, // Bright Green
            0xFF00FFFF, // Cyan
            0xFF008080, // Teal
            0xFF0000FF, // Blue
            0xFF000080, // Navy
            0xFFFF00FF, // Magenta
            0xFF800080, // Purple
            0xFF8B4513, // SaddleBrown
            0xFFD2B48C, // Tan
            0xFFFFC0CB, // Pink
            0xFF708090, // Slate Gray
    };

    private final Consumer<Integer> onColorSelected;
    /**
     * Any int is accepted; a color not in PRESET_COLORS leaves every swatch without the white
     * outline.
     */
    private int selectedColor;
    private final int cols = 10;
    private final int rows = 2;
    private final int swatchSize = 14;

    public ColorPaletteWidget(int x, int y, int initialColor, Consumer<Integer> onColorSelected) {
        // The size uses literals rather than the fields: 10 * 15 + 2 = 152 wide and 2 * 15 + 2 =
        // 32 tall. Changing cols, rows or the 15-pixel pitch means changing these numbers too.
        super(x, y, 10 * 15 + 2, 2 * 15 + 2, Component.m_237113_("Color Palette"));
        this.selectedColor = initialColor;
        this.onColorSelected = onColorSelected;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Changes only the highlight; unlike a click, it does not call onColorSelected.
     */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // background
        guiGraphics.m_280509_(this.m_252754_() - 2, this.m_252907_() - 2, this.m_252754_() + this.f_93618_ + 2, this.m_252907_() + this.f_93619_ + 2, 0xDD111111);
        // The fill and border reach 2 pixels past the widget bounds on every side.
        guiGraphics.m_280637_(this.m_252754_() - 2, this.m_252907_() - 2, this.f_93618_ + 4, this.f_93619_ + 4, 0xFF555555);

        for (int i = 0; i < PRESET_COLORS.length; i++) {
            int col = i % cols;
            int row = i / cols;

            // Example: i = 13 gives column 3 and row 1, so the swatch starts at x + 45, y + 15.
            // The 15-pixel pitch leaves a 1-pixel gap after each 14-pixel swatch.
            int sx = this.m_252754_() + col * 15;
            int sy = this.m_252907_() + row * 15;

            int color = PRESET_COLORS[i];

            // Swatch fill
            guiGraphics.m_280509_(sx, sy, sx + swatchSize, sy + swatchSize, color);

            // Highlight selected color with a white border
            if (color == selectedColor) {
                // The selected swatch keeps its white outline even when hovered, because the hover
                // test is only the else branch.
                guiGraphics.m_280637_(sx - 1, sy - 1, swatchSize + 2, swatchSize + 2, 0xFFFFFFFF);
            } else if (mouseX >= sx && mouseX < sx + swatchSize && mouseY >= sy && mouseY < sy + swatchSize) {
                // Hover gray outline
                guiGraphics.m_280637_(sx - 1, sy - 1, swatchSize + 2, swatchSize + 2, 0xFFAAAAAA);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled, and only while m_274382_ returns true. A press in a gap
        // between swatches matches nothing and falls through to super.
        if (button == 0 && this.m_274382_()) {
            for (int i = 0; i < PRESET_COLORS.length; i++) {
                int col = i % cols;
                int row = i / cols;

                int sx = this.m_252754_() + col * 15;
                int sy = this.m_252907_() + row * 15;

                if (mouseX >= sx && mouseX < sx + swatchSize && mouseY >= sy && mouseY < sy + swatchSize) {
                    // selectedColor is set before the callback runs, so getSelectedColor already
                    // returns the new value inside it; returning true ends the search at the first
                    // hit.
                    this.selectedColor = PRESET_COLORS[i];
                    // A null callback is allowed; the click still updates the selection.
                    if (onColorSelected != null) {
                        onColorSelected.accept(this.selectedColor);
                    }
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
        // no narration
    }
}
