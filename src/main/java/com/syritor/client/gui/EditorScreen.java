/*
 * Runs a pixel-art editor for one DesignData. The screen lays out a toolbar, a tool sidebar with a
 * palette and a 3D preview, then draws the design as a zoomable, pannable grid of cells. Mouse
 * presses and drags map screen points to pixel coordinates and apply the active tool.
 * HistoryManager snapshots the pixel array before each stroke or resolution change so undo and
 * redo can restore it. Every pixel change re-registers the design with DynamicTextureManager, and
 * saving persists the design, asks the server to apply it by id and type, then returns to the
 * parent screen.
 */
package com.syritor.client.gui;

import com.syritor.ai.ImageQuantizer;
import com.syritor.client.gui.widget.ColorPaletteWidget;
import com.syritor.client.gui.widget.ModelPreviewWidget;
import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.design.HistoryManager;
import com.syritor.common.design.ResolutionMode;
import com.syritor.common.network.ApplyDesignPacket;
import com.syritor.common.network.PacketHandler;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class EditorScreen extends Screen {
    
    /**
     * Not final because a resolution toggle, or an undo or redo across one, replaces it with a new
     * DesignData of another size.
     */
    private DesignData design;
    private final Screen parentScreen;
    
    // Tools
    public enum Tool {
        PENCIL("✏", "Pencil"),
        ERASER("🧹", "Eraser"),
        EYEDROPPER("💧", "Picker"),
        FILL("🪣", "Fill");

        private final String icon;
        private final String label;

        Tool(String icon, String label) {
            this.icon = icon;
            this.label = label;
        }

        public String getIcon() { return icon; }
        public String getLabel() { return label; }
    }

    /**
     * Holds pixel snapshots: the editor pushes before a change and hands the current pixels to
     * undo and redo to get the state to restore.
     */
    private final HistoryManager historyManager = new HistoryManager();
    private Tool activeTool = Tool.PENCIL;
    /**
     * ARGB colour used by the pencil and fill; the eyedropper and the palette callback overwrite
     * it.
     */
    private int currentColor = 0xFFFFFFFF; // white default
    
    // Canvas scaling and panning parameters
    private float zoom = 1.0f;
    /**
     * Screen position of the canvas centre; the canvas is drawn centred on (panX, panY), and
     * right-dragging moves it.
     */
    private float panX = 0;
    private float panY = 0;
    private boolean isPanning = false;
    private double lastDragX = 0;
    private double lastDragY = 0;
    /**
     * True between a left press on the canvas and its release, so drags keep painting within one
     * stroke.
     */
    private boolean isDrawing = false;

    // UI Widgets
    private EditBox nameField;
    private Button resToggleBtn;
    private ColorPaletteWidget paletteWidget;
    private ModelPreviewWidget previewWidget;

    public EditorScreen(DesignData design, Screen parentScreen) {
        super(Component.m_237113_("SyriTor Canvas"));
        this.design = design;
        this.parentScreen = parentScreen;
        
        // Records the opening pixels so the first edit can be undone back to them.
        historyManager.pushState(this.design.getPixels());
    }

    @Override
    protected void m_7856_() {
        // These sizes line up with the backdrops drawn in the render method: the sidebar fill ends
        // at x 126 and the top bar at y 32.
        int sidebarW = 125;
        int previewW = 150;
        int topBarH = 34;

        // Center Canvas region calculation
        int availableW = this.f_96543_ - sidebarW - previewW;
        int availableH = this.f_96544_ - topBarH - 30;
        
        // Fits the design into the space between sidebar and preview at 85 percent, clamped to
        // 2..24 screen pixels per cell; on a 480x270 screen availableW is 205 and availableH 206,
        // so a 16x16 design gets min(12.8, 12.875) * 0.85 = 10.88.
        float fitX = (float) availableW / design.getWidth();
        float fitY = (float) availableH / design.getHeight();
        this.zoom = Math.max(2.0f, Math.min(24.0f, Math.min(fitX, fitY) * 0.85f));
        
        // Rerunning this layout after a toggle or restore therefore resets zoom and recentres the
        // canvas.
        this.panX = sidebarW + availableW / 2.0f;
        this.panY = topBarH + availableH / 2.0f;
        
        // Initialize Top Toolbar
        int curX = 8;
        this.nameField = new EditBox(this.f_96547_, curX, 6, 110, 20, Component.m_237113_("Design Name"));
        this.nameField.m_94144_(design.getName());
        this.nameField.m_94151_(design::setName);
        this.m_142416_(nameField);
        // curX advances by each control's width plus a gap so the toolbar controls sit side by
        // side.
        curX += 115;
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("↩ Undo"), btn -> performUndo()).m_252987_(curX, 6, 48, 20).m_253136_());
        curX += 52;
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("↪ Redo"), btn -> performRedo()).m_252987_(curX, 6, 48, 20).m_253136_());
        curX += 54;
        
        // The label names the current mode; because the toggle reruns this layout, the text is
        // recomputed after each switch.
        String modeText = design.getResolution() == ResolutionMode.RETRO ? "🎨 Retro" : "✨ HD";
        resToggleBtn = Button.m_253074_(Component.m_237113_(modeText), btn -> toggleResolutionMode())
                           .m_252987_(curX, 6, 60, 20).m_253136_();
        this.m_142416_(resToggleBtn);
        curX += 64;
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("👁 3D"), btn -> {
            if (previewWidget != null) previewWidget.toggleVisibility();
        }).m_252987_(curX, 6, 42, 20).m_253136_());

        // Save & Apply Button positioned pinned to right side of top toolbar
        int rightMargin = this.f_96543_ - 150;
        this.m_142416_(Button.m_253074_(Component.m_237113_("💾 Save & Apply"), btn -> saveAndApply()).m_252987_(rightMargin, 6, 92, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), btn -> this.m_7379_()).m_252987_(this.f_96543_ - 52, 6, 44, 20).m_253136_());
        
        // Left Sidebar Tools
        int toolBtnW = 28;
        int toolSpacing = 2;
        int toolStartX = 6;
        int toolY = 48;
        // Each button lambda captures its own Tool; buttons are 30 px apart, at x 6, 36, 66 and 96
        // for the four tools.
        for (int i = 0; i < Tool.values().length; i++) {
            Tool t = Tool.values()[i];
            int bx = toolStartX + (i * (toolBtnW + toolSpacing));
            this.m_142416_(Button.m_253074_(Component.m_237113_(t.getIcon()), btn -> activeTool = t)
                               .m_252987_(bx, toolY, toolBtnW, 20).m_253136_());
        }
        
        // Embed Color Palette Widget
        int paletteY = toolY + 28;
        // Palette picks flow into currentColor through the callback, while the eyedropper pushes
        // the other way through setSelectedColor.
        paletteWidget = new ColorPaletteWidget(6, paletteY, currentColor, color -> currentColor = color);
        this.m_142416_(paletteWidget);
        
        // 3D Model Preview Viewport in the bottom right corner
        int previewH = 150;
        // Anchored 8 px from the bottom-right corner and given the current design object, which a
        // toggle replaces, hence the layout rerun after one.
        previewWidget = new ModelPreviewWidget(this.f_96543_ - previewW - 8, this.f_96544_ - previewH - 8, previewW, previewH, design);
        this.m_142416_(previewWidget);
    }

    private void toggleResolutionMode() {
        // Snapshot taken before resizing so undo can bring back the old-size pixels; restorePixels
        // detects the size change.
        historyManager.pushState(design.getPixels());
        
        ResolutionMode newRes = design.getResolution() == ResolutionMode.RETRO ? ResolutionMode.HD : ResolutionMode.RETRO;
        
        int newW, newH;
        if (newRes == ResolutionMode.HD) {
            // Upscale to 4x resolution
            newW = design.getType() == DesignType.PAINTING ? design.getWidth() * 4 : design.getType().getRetroWidth() * 4;
            newH = design.getType() == DesignType.PAINTING ? design.getHeight() * 4 : design.getType().getRetroHeight() * 4;
        } else {
            // Downscale down to standard retro dimensions
            newW = design.getType() == DesignType.PAINTING ? Math.max(16, design.getWidth() / 4) : design.getType().getRetroWidth();
            newH = design.getType() == DesignType.PAINTING ? Math.max(16, design.getHeight() / 4) : design.getType().getRetroHeight();
        }
        
        // Resize pixels arrays
        BufferedImage src = ImageQuantizer.createBufferedImage(design.getPixels(), design.getWidth(), design.getHeight());
        BufferedImage scaled;
        if (newRes == ResolutionMode.HD) {
            // Nearest-neighbour upscaling keeps hard pixel edges; shrinking goes through
            // ImageQuantizer.downscale instead.
            scaled = ImageQuantizer.upscaleNearest(src, newW, newH);
        } else {
            scaled = ImageQuantizer.downscale(src, newW, newH);
        }
        
        int[] newPixels = ImageQuantizer.extractPixels(scaled);
        // A new DesignData replaces the old one, keeping its name and type but carrying the new
        // mode, size and pixels.
        this.design = new DesignData(
                design.getName(),
                design.getType(),
                newRes,
                newW,
                newH,
                newPixels
        );
        
        // Register the texture of the resized design
        DynamicTextureManager.getInstance().registerTexture(design);
        
        // Rebuild widgets so they use the new design
        this.m_232761_();
    }

    private void performUndo() {
        // A null result means there is nothing to restore.
        int[] prev = historyManager.undo(design.getPixels());
        if (prev != null) {
            restorePixels(prev);
            // Re-registers the design so its texture reflects the restored pixels.
            DynamicTextureManager.getInstance().registerTexture(design);
        }
    }

    private void performRedo() {
        int[] next = historyManager.redo(design.getPixels());
        if (next != null) {
            restorePixels(next);
            DynamicTextureManager.getInstance().registerTexture(design);
        }
    }

    /**
     * A snapshot of another length was taken across a Retro/HD toggle, which scales each side by
     * 4, so the design is rebuilt at that size in the other mode instead of copied into.
     */
    private void restorePixels(int[] state) {
        // Equal length means the same size, so the snapshot is copied into the existing array in
        // place with no rebuild.
        if (state.length == design.getPixels().length) {
            System.arraycopy(state, 0, design.getPixels(), 0, state.length);
            return;
        }
        // A longer snapshot means going back to HD, so width is four times the current; e.g. from
        // 16x16 Retro (256 pixels) a 4096-pixel state gives width 64 and height 4096 / 64 = 64.
        int w = state.length > design.getPixels().length ? design.getWidth() * 4 : design.getWidth() / 4;
        ResolutionMode res = design.getResolution() == ResolutionMode.RETRO ? ResolutionMode.HD : ResolutionMode.RETRO;
        this.design = new DesignData(design.getName(), design.getType(), res, w, state.length / w, state);
        this.m_232761_();
    }

    private void saveAndApply() {
        // The name field already writes through setName on each edit; this stores the trimmed text
        // before saving.
        design.setName(nameField.m_94155_().trim());
        
        // Save to DesignManager
        DesignManager.getInstance().saveDesign(design);
        
        // Refresh the in-memory texture
        DynamicTextureManager.getInstance().registerTexture(design);
        
        // Ask the server to apply the design
        PacketHandler.sendToServer(new ApplyDesignPacket(design.getId(), design.getType()));
        
        this.m_7379_(); // Exit editor
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Layers are drawn in order: backdrop, panels and labels, canvas, then super so the
        // registered widgets paint on top.
        this.m_280273_(guiGraphics);
        
        // Draw Overlays
        guiGraphics.m_280509_(0, 0, this.f_96543_, 32, 0xEE100E18); // Top bar backdrop
        guiGraphics.m_280637_(0, 0, this.f_96543_, 32, 0xFF353550);
        
        guiGraphics.m_280509_(0, 32, 126, this.f_96544_, 0xEE12101A); // Sidebar backdrop
        guiGraphics.m_280637_(0, 32, 126, this.f_96544_, 0xFF353550);
        
        guiGraphics.m_280056_(this.f_96547_, "Tool: §e" + activeTool.getLabel(), 8, 36, 0xCCCCCC, false);
        
        int swatchY = paletteWidget.m_252907_() + paletteWidget.m_93694_() + 8;
        guiGraphics.m_280056_(this.f_96547_, "Active Color:", 8, swatchY + 2, 0xAAAAAA, false);
        // The swatch sits 8 px below the palette's bottom edge; the fill spans x 76 to 118 and the
        // outline is 42 wide, covering the same box.
        guiGraphics.m_280509_(76, swatchY, 118, swatchY + 14, currentColor);
        guiGraphics.m_280637_(76, swatchY, 42, 14, 0xFFFFFFFF); // border
        
        guiGraphics.m_280056_(this.f_96547_, "Canvas: §b" + design.getWidth() + "x" + design.getHeight(), 8, swatchY + 22, 0x888888, false);

        // Render Custom Pixel Editor Canvas Layer
        renderCanvas(guiGraphics, mouseX, mouseY);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderCanvas(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int dw = design.getWidth();
        int dh = design.getHeight();
        
        float canvasW = dw * zoom;
        float canvasH = dh * zoom;
        
        // Origin is the canvas's top-left corner, half its scaled size left of and above the pan
        // centre.
        float originX = panX - canvasW / 2.0f;
        float originY = panY - canvasH / 2.0f;
        
        // Render checkerboard transparent background & present blocks
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                // Cell edges come from x * zoom and (x + 1) * zoom separately, so with fractional
                // zoom each cell ends exactly where the next begins.
                int px1 = (int)(originX + x * zoom);
                int py1 = (int)(originY + y * zoom);
                int px2 = (int)(originX + (x + 1) * zoom);
                int py2 = (int)(originY + (y + 1) * zoom);
                
                // The checker shade alternates per cell and shows through wherever a pixel has a
                // zero alpha byte, since only other pixels are painted over it.
                int bg = (x + y) % 2 == 0 ? 0xFF2A2A33 : 0xFF202028;
                guiGraphics.m_280509_(px1, py1, px2, py2, bg);
                
                int color = design.getPixel(x, y);
                if ((color & 0xFF000000) != 0) {
                    guiGraphics.m_280509_(px1, py1, px2, py2, color);
                }
                
                // Draw Grid lines if zoomed deep enough
                if (zoom >= 6.0f) {
                    guiGraphics.m_280637_(px1, py1, px2 - px1 + 1, py2 - py1 + 1, 0x22555566);
                }
            }
        }
        
        // Border Frame
        guiGraphics.m_280637_((int) originX - 1, (int) originY - 1, (int) canvasW + 2, (int) canvasH + 2, 0xFF5DADE2);

        // Hover cursor preview
        int hoverPixelX = (int) Math.floor((mouseX - originX) / zoom);
        int hoverPixelY = (int) Math.floor((mouseY - originY) / zoom);
        if (hoverPixelX >= 0 && hoverPixelX < dw && hoverPixelY >= 0 && hoverPixelY < dh) {
            int hx = (int)(originX + hoverPixelX * zoom);
            int hy = (int)(originY + hoverPixelY * zoom);
            guiGraphics.m_280637_(hx, hy, (int) zoom + 1, (int) zoom + 1, 0xFFFFFF00); // Yellow cursor box
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only presses right of the sidebar and below the top bar reach the canvas logic; others
        // go straight to the widgets.
        if (mouseY > 32 && mouseX > 126) {
            // Check active GUI widget collision safe bounds (avoid drawing over 3D model widget)
            if (previewWidget != null && previewWidget.m_274382_() && previewWidget.isPreviewVisible()) {
                return super.m_6375_(mouseX, mouseY, button);
            }
            
            if (button == 0) {
                // One snapshot per press makes a whole drag stroke a single undo step, since the
                // drag handler does not push.
                historyManager.pushState(design.getPixels());
                isDrawing = true;
                handleCanvasClick(mouseX, mouseY);
                return true;
            } else if (button == 1) {
                isPanning = true;
                lastDragX = mouseX;
                lastDragY = mouseY;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            isDrawing = false;
        } else if (button == 1) {
            isPanning = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (isPanning) {
            // Panning takes precedence over drawing; drag deltas move the canvas centre directly.
            panX += (float) dragX;
            panY += (float) dragY;
            return true;
        }
        if (isDrawing && button == 0) {
            handleCanvasClick(mouseX, mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    private void handleCanvasClick(double mouseX, double mouseY) {
        // Rebuilds the same origin as renderCanvas so a click hits the pixel under the hover box.
        float canvasW = design.getWidth() * zoom;
        float canvasH = design.getHeight() * zoom;
        float originX = panX - canvasW / 2.0f;
        float originY = panY - canvasH / 2.0f;
        
        int px = (int) Math.floor((mouseX - originX) / zoom);
        int py = (int) Math.floor((mouseY - originY) / zoom);
        
        if (px >= 0 && px < design.getWidth() && py >= 0 && py < design.getHeight()) {
            switch (activeTool) {
                case PENCIL:
                    design.setPixel(px, py, currentColor);
                    break;
                case ERASER:
                    design.setPixel(px, py, 0x00000000);
                    break;
                case EYEDROPPER:
                    int sampled = design.getPixel(px, py);
                    // Only an exact 0 sample is skipped, so picking an erased pixel keeps the
                    // current colour.
                    if (sampled != 0x00000000) {
                        currentColor = sampled;
                        if (paletteWidget != null) paletteWidget.setSelectedColor(sampled);
                    }
                    break;
                case FILL:
                    floodFill(px, py, currentColor);
                    break;
            }
            // Runs for every tool once the point is inside the canvas, including the eyedropper.
            DynamicTextureManager.getInstance().registerTexture(design);
        }
    }

    /**
     * Breadth-first four-way fill over the connected region sharing the start pixel's exact
     * colour; it returns early when that colour already equals the fill colour.
     */
    private void floodFill(int startX, int startY, int targetColor) {
        int oldColor = design.getPixel(startX, startY);
        if (oldColor == targetColor) return;
        
        int w = design.getWidth();
        int h = design.getHeight();
        boolean[] visited = new boolean[w * h];
        Queue<int[]> queue = new ArrayDeque<>();
        queue.add(new int[]{startX, startY});
        // Cells are marked visited when queued rather than when painted, so no cell enters the
        // queue twice.
        visited[startY * w + startX] = true;
        
        while (!queue.isEmpty()) {
            int[] point = queue.poll();
            int x = point[0];
            int y = point[1];
            design.setPixel(x, y, targetColor);
            
            int[][] dirs = { {1, 0}, {-1, 0}, {0, 1}, {0, -1} };
            for (int[] d : dirs) {
                int nx = x + d[0];
                int ny = y + d[1];
                if (nx >= 0 && nx < w && ny >= 0 && ny < h) {
                    int idx = ny * w + nx;
                    if (!visited[idx] && design.getPixel(nx, ny) == oldColor) {
                        visited[idx] = true;
                        queue.add(new int[]{nx, ny});
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Each wheel notch changes zoom by 1.5 within 1.5..36, a wider range than the 2..24 layout
        // fit; the canvas scales about the pan centre, not the mouse.
        if (delta > 0) {
            this.zoom = Math.min(36.0f, this.zoom + 1.5f);
        } else if (delta < 0) {
            this.zoom = Math.max(1.5f, this.zoom - 1.5f);
        }
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Ctrl+Z undoes and Ctrl+Y redoes; every other key falls through to super.
        if ((modifiers & GLFW.GLFW_MOD_CONTROL) != 0) {
            if (keyCode == GLFW.GLFW_KEY_Z) {
                performUndo();
                return true;
            } else if (keyCode == GLFW.GLFW_KEY_Y) {
                performRedo();
                return true;
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        // Back and Save both return to the screen that opened the editor when one was given.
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
