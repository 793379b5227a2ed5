/*
 * Drives EditorScreen by mouse and keys on the shared 640x360 client. A blank 12x22 shield is
 * opened from the workshop, colours come from a 10-column swatch grid, and canvas pixels are hit
 * at screen points worked out from the opening zoom. Each test ends with Save & Apply or a render,
 * then reads the result from DesignManager or from the recorded vertices.
 */
package com.syritor.client.gui;

import static com.syritor.TestHost.click;
import static org.junit.jupiter.api.Assertions.*;

import com.syritor.TestHost;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.ResolutionMode;
import com.syritor.common.item.CustomShieldItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;

import org.junit.jupiter.api.Test;

class EditorScreenTest {
    /**
     * The asserts show that swatch 4 paints RED.
     */
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    /** The editor on a blank 12x22 shield, opened from the workshop as a player does. */
    private static Minecraft openShieldEditor() {
        Minecraft mc = TestHost.fresh();
        mc.m_91152_(new WorkshopScreen());
        click("Manual");
        click("Create Design");
        return mc;
    }

    /** Screen point in the middle of pixel (x, y) of a w x h canvas at its opening fit (640x360 window). */
    private static int[] cell(int x, int y, int w, int h) {
        // For 12x22, min(365 / 12, 296 / 22) = 13.45, times 0.85 is 11.44, inside the 2 to 24
        // clamp.
        float zoom = Math.max(2.0f, Math.min(24.0f, Math.min(365f / w, 296f / h) * 0.85f));
        // Cell (1, 1) then lands at 307.5 - 68.62 + 17.15 = 256 across, and at 182 - 125.8 +
        // 17.15, truncated to 73, down.
        return new int[]{(int) (307.5f - w * zoom / 2 + (x + 0.5f) * zoom), (int) (182f - h * zoom / 2 + (y + 0.5f) * zoom)};
    }

    private static void paint(Minecraft mc, int x, int y) {
        int[] at = cell(x, y, 12, 22);
        mc.click(at[0], at[1], 0);
    }

    private static void pickColour(Minecraft mc, int index) {
        // Column index % 10 and row index / 10 on a 15 pixel pitch, plus 7 to hit the middle;
        // index 12 lands at (43, 98).
        mc.click(6 + index % 10 * 15 + 7, 76 + index / 10 * 15 + 7, 0);
    }

    private static DesignData saveAndApply() {
        click("Save & Apply");
        return DesignManager.getInstance().getAllDesigns().get(0);
    }

    @Test
    void strokesUndoRedoAndSaveAndApply() {
        Minecraft mc = openShieldEditor();
        pickColour(mc, 4);
        int[] from = cell(1, 1, 12, 22), to = cell(2, 1, 12, 22);
        mc.press(from[0], from[1], 0);
        mc.drag(to[0], to[1], 0);
        mc.release(to[0], to[1], 0);
        paint(mc, 5, 5);

        click("Undo");
        mc.pressKey(90, 2);
        mc.pressKey(89, 2);
        paint(mc, 7, 7);
        // The asserts expect (5, 5) blank, so this Redo, coming after the new paint at (7, 7),
        // restores nothing.
        click("Redo");

        DesignData saved = saveAndApply();
        assertEquals("New Shield", saved.getName());
        assertEquals(RED, saved.getPixel(1, 1));
        assertEquals(RED, saved.getPixel(2, 1));
        assertEquals(0, saved.getPixel(5, 5));
        assertEquals(RED, saved.getPixel(7, 7));
        // The shield in slot 0, which fresh emptied, carries the saved design's id.
        assertEquals(saved.getId(), CustomShieldItem.getDesignId(mc.serverPlayer.m_150109_().m_8020_(0)));
        assertEquals("SyriTor Studio", TestHost.screenTitle());
    }

    @Test
    void eraserFillAndPicker() {
        Minecraft mc = openShieldEditor();
        // Each tool button is found by its label, then a canvas click applies that tool at the
        // given pixel.
        click("\uD83E\uDEA3");
        paint(mc, 0, 0);
        pickColour(mc, 12);
        click("\u270F");
        paint(mc, 3, 3);
        click("\uD83E\uDDF9");
        paint(mc, 4, 4);
        pickColour(mc, 4);
        click("\uD83D\uDCA7");
        paint(mc, 3, 3);
        click("\uD83E\uDEA3");
        paint(mc, 5, 5);

        DesignData saved = saveAndApply();
        // The first fill made everything white; the picked blue then fills that white region, all
        // but the blue stroke and the erased pixel.
        assertEquals(BLUE, saved.getPixel(3, 3));
        assertEquals(0, saved.getPixel(4, 4));
        assertEquals(BLUE, saved.getPixel(0, 0));
        assertEquals(BLUE, saved.getPixel(11, 21));
    }

    @Test
    void retroHdToggleKeepsTheDrawing() {
        Minecraft mc = openShieldEditor();
        pickColour(mc, 4);
        paint(mc, 2, 3);
        click("Retro");
        // The rendered text shows the canvas size, here 48x88, four times 12x22 each way.
        assertTrue(mc.render().texts().contains("Canvas: 48x88"));
        click("HD");
        assertTrue(mc.render().texts().contains("Canvas: 12x22"));
        DesignData back = saveAndApply();
        assertEquals(RED, back.getPixel(2, 3));
        assertEquals(0, back.getPixel(3, 3));

        mc = openShieldEditor();
        pickColour(mc, 4);
        paint(mc, 2, 3);
        click("Retro");
        // Undo goes back to the Retro canvas as it was, Redo to the HD one.
        click("Undo");
        assertTrue(mc.render().texts().contains("Canvas: 12x22"));
        click("Redo");
        assertTrue(mc.render().texts().contains("Canvas: 48x88"));
        DesignData hd = saveAndApply();
        assertEquals(ResolutionMode.HD, hd.getResolution());
        for (int y = 12; y < 16; y++) {
            // Pixel (2, 3) at four times the scale covers x 8 to 11 and y 12 to 15; (12, 12) lies
            // just outside that block.
            for (int x = 8; x < 12; x++) assertEquals(RED, hd.getPixel(x, y));
        }
        assertEquals(0, hd.getPixel(12, 12));
    }

    @Test
    void wheelZoomAndRightDragPanMoveTheCanvas() {
        Minecraft mc = openShieldEditor();
        pickColour(mc, 4);
        int[] centre = cell(6, 11, 12, 22);
        // Both scrolls zoom about cell (6, 11), at screen point (313, 187), so that point stays on
        // the same cell.
        mc.scroll(centre[0], centre[1], 1);
        mc.scroll(centre[0], centre[1], 1);
        // Zoomed in about the centre, the point two cells right of the centre now lies in a nearer cell.
        int[] right = cell(8, 11, 12, 22);
        mc.click(right[0], right[1], 0);
        // Button 1 drags up 100 pixels, so the canvas moves up by that amount and cell (6, 11) is
        // then found 100 pixels higher.
        mc.press(400, 300, 1);
        mc.drag(400, 200, 1);
        mc.release(400, 200, 1);
        int[] low = cell(6, 11, 12, 22);
        mc.click(low[0], low[1] - 100, 0);

        DesignData saved = saveAndApply();
        assertEquals(0, saved.getPixel(8, 11));
        assertEquals(RED, saved.getPixel(7, 11));
        assertEquals(RED, saved.getPixel(6, 11));
    }

    @Test
    void previewDrawsTheDesignUntilToggledOff() {
        Minecraft mc = TestHost.fresh();
        DesignData design = TestHost.saved("Wings", DesignType.ELYTRA, 10, 20, RED);
        mc.m_91152_(new EditorScreen(design.copy(), null));
        mc.render();
        // The preview is on when the editor opens: one render already records vertices under
        // armor_cutout_no_cull with this design's id in the texture path.
        assertTrue(mc.m_91269_().m_110104_().vertices().keySet().stream().anyMatch(
                t -> t.name().equals("armor_cutout_no_cull") && t.texture().m_135815_().contains(design.getId())));

        click("3D");
        // Cleared first so only vertices from the next render are counted.
        mc.m_91269_().m_110104_().clear();
        mc.render();
        assertTrue(mc.m_91269_().m_110104_().vertices().isEmpty());
    }
}
