/*
 * Lists saved designs from DesignManager in a scrollable panel, with tabs that filter by
 * DesignType. Clicking a row selects it, and the action buttons then apply, edit or delete that
 * design: apply registers its texture and sends an ApplyDesignPacket, edit opens EditorScreen with
 * this screen as its parent, and delete removes the design and its texture. refreshDesigns reloads
 * from disk and reclamps selection and scroll whenever the list can change. Rendering, click
 * hit-testing and maxScroll share one panel geometry of 36 px rows between y 50 and the screen
 * height minus 40.
 */
package com.syritor.client.gui;

import com.syritor.client.texture.DynamicTextureManager;
import com.syritor.common.design.DesignData;
import com.syritor.common.design.DesignManager;
import com.syritor.common.design.DesignType;
import com.syritor.common.network.ApplyDesignPacket;
import com.syritor.common.network.PacketHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class LibraryScreen extends Screen {

    private final Screen parentScreen;
    /**
     * With a type set, only designs of that type are listed, through getDesignsByType.
     */
    private DesignType currentFilter = null; // null = ALL
    private List<DesignData> designs;
    /**
     * -1 means no selection; the three action buttons are enabled only for an index inside
     * designs.
     */
    private int selectedIndex = -1;
    /**
     * Index in designs of the first drawn row.
     */
    private int scrollOffset = 0;
    
    private Button applyButton;
    private Button editButton;
    private Button deleteButton;

    public LibraryScreen(Screen parentScreen) {
        super(Component.m_237113_("SyriTor Design Library"));
        this.parentScreen = parentScreen;
        // Runs before the layout method, so the action buttons do not exist yet, which the null
        // checks in updateActionButtons allow for.
        refreshDesigns();
    }

    private void refreshDesigns() {
        // Reloading on each refresh makes filter changes and deletes show the saved state on disk.
        DesignManager.getInstance().reloadFromDisk();
        if (currentFilter == null) {
            designs = DesignManager.getInstance().getAllDesigns();
        } else {
            designs = DesignManager.getInstance().getDesignsByType(currentFilter);
        }
        
        // Keep selected index in valid bounds
        if (selectedIndex >= designs.size()) {
            selectedIndex = designs.size() - 1;
        }
        // A shorter list pulls the scroll back to its last full page, as the wheel allows.
        scrollOffset = Math.min(scrollOffset, maxScroll());
        updateActionButtons();
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int filterY = 24;
        
        // Tab Filter Buttons
        int btnW = 68;
        int spacing = 4;
        // Five equal tabs with four gaps take 68 * 5 + 4 * 4 = 356 px, so they start 178 px left
        // of centre.
        int totalW = btnW * 5 + spacing * 4;
        int startX = centerX - totalW / 2;
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("ALL"), btn -> {
            currentFilter = null;
            refreshDesigns();
        }).m_252987_(startX, filterY, btnW, 20).m_253136_());
        
        for (int i = 0; i < DesignType.values().length; i++) {
            DesignType type = DesignType.values()[i];
            // Type i goes in slot i + 1, after ALL, with tabs 72 px apart.
            int bx = startX + (i + 1) * (btnW + spacing);
            this.m_142416_(Button.m_253074_(Component.m_237113_(type.getDisplayName()), btn -> {
                currentFilter = type;
                refreshDesigns();
            }).m_252987_(bx, filterY, btnW, 20).m_253136_());
        }
        
        // Action Panel (Bottom)
        int actionY = this.f_96544_ - 32;
        applyButton = Button.m_253074_(Component.m_237113_("⚡ Apply"), btn -> applySelected())
                            .m_252987_(centerX - 165, actionY, 75, 22).m_253136_();
        this.m_142416_(applyButton);
        
        editButton = Button.m_253074_(Component.m_237113_("✏ Edit"), btn -> editSelected())
                           .m_252987_(centerX - 85, actionY, 75, 22).m_253136_();
        this.m_142416_(editButton);
        
        deleteButton = Button.m_253074_(Component.m_237113_("🗑 Delete"), btn -> deleteSelected())
                             .m_252987_(centerX - 5, actionY, 75, 22).m_253136_();
        this.m_142416_(deleteButton);
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), btn -> this.m_7379_())
                             .m_252987_(centerX + 85, actionY, 80, 22).m_253136_());
                             
        updateActionButtons();
    }

    private void updateActionButtons() {
        boolean hasSelection = selectedIndex >= 0 && selectedIndex < designs.size();
        // Sets each button's f_93623_ flag to hasSelection.
        if (applyButton != null) applyButton.f_93623_ = hasSelection;
        if (editButton != null) editButton.f_93623_ = hasSelection;
        if (deleteButton != null) deleteButton.f_93623_ = hasSelection;
    }

    private void applySelected() {
        if (selectedIndex >= 0 && selectedIndex < designs.size()) {
            DesignData selected = designs.get(selectedIndex);
            
            // Register texture
            DynamicTextureManager.getInstance().registerTexture(selected);
            
            // Ask the server to apply the design
            PacketHandler.sendToServer(new ApplyDesignPacket(selected.getId(), selected.getType()));
            
            this.m_7379_(); // Return to the parent screen
        }
    }

    private void editSelected() {
        if (selectedIndex >= 0 && selectedIndex < designs.size()) {
            DesignData selected = designs.get(selectedIndex);
            // The editor gets copy() of the listed design and this screen as its parent, so Back
            // or Save returns here.
            Minecraft.m_91087_().m_91152_(new EditorScreen(selected.copy(), this));
        }
    }

    private void deleteSelected() {
        if (selectedIndex >= 0 && selectedIndex < designs.size()) {
            DesignData selected = designs.get(selectedIndex);
            // Deletes the stored design and unloads its texture by id, then refreshes to drop the
            // row and reclamp selection and scroll.
            DesignManager.getInstance().deleteDesign(selected.getId());
            DynamicTextureManager.getInstance().unloadTexture(selected.getId());
            refreshDesigns();
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280137_(this.f_96547_, "§6§l✦ SYRITOR DESIGN LIBRARY ✦", this.f_96543_ / 2, 8, 0xFFFFFF);
        
        int listTop = 50;
        int listBottom = this.f_96544_ - 40;
        // The panel is at most 380 px wide, keeps 20 px of margin on narrow screens, and is
        // centred horizontally.
        int listW = Math.min(380, this.f_96543_ - 40);
        int listX = (this.f_96543_ - listW) / 2;
        
        // Background panel list
        guiGraphics.m_280509_(listX, listTop, listX + listW, listBottom, 0xCC111118);
        guiGraphics.m_280637_(listX, listTop, listW, listBottom - listTop, 0xFF353550);
        
        if (designs.isEmpty()) {
            guiGraphics.m_280137_(this.f_96547_, "§7No saved designs found.", this.f_96543_ / 2, (listTop + listBottom) / 2, 0x888888);
        } else {
            int itemH = 36;
            // Counts whole rows only; on a 270 px high screen the panel is 180 px tall and fits 5
            // rows of 36.
            int maxVisible = (listBottom - listTop) / itemH;
            
            for (int i = 0; i < maxVisible; i++) {
                int index = scrollOffset + i;
                if (index >= designs.size()) break;
                
                DesignData d = designs.get(index);
                int iy = listTop + 4 + i * itemH;
                
                boolean isSelected = (index == selectedIndex);
                // Stripes follow the on-screen row position i, not the list index, so they stay
                // fixed while scrolling.
                int bg = isSelected ? 0xDD2C3E50 : (i % 2 == 0 ? 0x881E1E28 : 0x88161620);
                guiGraphics.m_280509_(listX + 2, iy, listX + listW - 2, iy + itemH - 2, bg);
                
                if (isSelected) {
                    guiGraphics.m_280637_(listX + 2, iy, listW - 4, itemH - 2, 0xFF5DADE2);
                }
                
                // Draw texture icon
                ResourceLocation tex = DynamicTextureManager.getInstance().getOrCreateTexture(d);
                guiGraphics.m_280163_(tex, listX + 6, iy + 2, 0, 0, 28, 28, 28, 28);
                guiGraphics.m_280637_(listX + 6, iy + 2, 28, 28, 0xFF666677);
                
                // Draw name & details
                guiGraphics.m_280056_(this.f_96547_, "§f§l" + d.getName(), listX + 40, iy + 4, 0xFFFFFF, false);
                guiGraphics.m_280056_(this.f_96547_, "§b" + d.getType().getDisplayName() + " §7| §e" + d.getResolution().getLabel() + " §7(" + d.getWidth() + "x" + d.getHeight() + ")", listX + 40, iy + 16, 0xAAAAAA, false);
            }
        }
        
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int listTop = 50;
        int listBottom = this.f_96544_ - 40;
        int listW = Math.min(380, this.f_96543_ - 40);
        int listX = (this.f_96543_ - listW) / 2;
        int itemH = 36;
        
        if (button == 0 && mouseX >= listX && mouseX <= listX + listW && mouseY >= listTop && mouseY <= listBottom) {
            // Row comes from the offset below the 4 px inset; at mouseY 130 that is (130 - 54) /
            // 36 = 2, so the target is scrollOffset + 2.
            int clickedRow = (int)(mouseY - listTop - 4.0) / itemH;
            int targetIndex = scrollOffset + clickedRow;
            // The strip below the last drawn row holds no row.
            if (clickedRow < (listBottom - listTop) / itemH && targetIndex >= 0 && targetIndex < designs.size()) {
                selectedIndex = targetIndex;
                updateActionButtons();
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * The last scroll offset that still fills the list, for the wheel and for a refreshed list.
     */
    private int maxScroll() {
        int itemH = 36;
        // f_96544_ - 90 equals listBottom - listTop, so this matches the number of rows drawn.
        int maxVisible = (this.f_96544_ - 90) / itemH;
        // E.g. 8 designs with 5 visible rows give a maximum offset of 3.
        return Math.max(0, designs.size() - maxVisible);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Each notch scrolls one row.
        int maxScroll = maxScroll();
        
        // A negative delta scrolls down a row until the last full page is shown; a positive one
        // scrolls back up to 0.
        if (delta < 0 && scrollOffset < maxScroll) {
            scrollOffset++;
            return true;
        } else if (delta > 0 && scrollOffset > 0) {
            scrollOffset--;
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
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
