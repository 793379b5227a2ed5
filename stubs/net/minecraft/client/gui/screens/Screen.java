// Stand-in for the game's Screen (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_; // width
    public int f_96544_; // height
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    private boolean dragging;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() { return f_96539_; } // getTitle

    public final void m_6575_(Minecraft mc, int width, int height) { // init(mc, width, height)
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() { // init: adds the widgets; no-op by default.
    }

    protected void m_232761_() { // rebuildWidgets
        m_169413_();
        m_7856_();
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() { return children; } // children

    protected void m_169413_() { // clearWidgets (and focus)
        renderables.clear();
        children.clear();
        m_7522_(null);
    }

    public void m_7379_() { f_96541_.m_91152_(null); } // onClose

    public boolean m_7043_() { return true; } // isPauseScreen

    public boolean m_6913_() { return true; } // shouldCloseOnEsc

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : new ArrayList<>(renderables)) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics g) { // renderBackground
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public void m_7522_(GuiEventListener listener) { // setFocused: unfocus the old, focus the new
        if (focused != null && focused != listener) focused.m_93692_(false);
        focused = listener;
        if (listener != null) listener.m_93692_(true);
    }

    public void m_7897_(boolean dragging) { this.dragging = dragging; } // setDragging

    @Override
    public boolean m_6375_(double x, double y, int button) {
        // A copy, since a press may rebuild the widgets.
        for (GuiEventListener child : new ArrayList<>(children)) {
            if (child.m_6375_(x, y, button)) {
                m_7522_(child);
                if (button == 0) m_7897_(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6348_(double x, double y, int button) {
        m_7897_(false);
        return focused != null && focused.m_6348_(x, y, button);
    }

    @Override
    public boolean m_7979_(double x, double y, int button, double dragX, double dragY) {
        return focused != null && dragging && button == 0 && focused.m_7979_(x, y, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double x, double y, double delta) {
        for (GuiEventListener child : new ArrayList<>(children)) {
            if (child.m_5953_(x, y)) return child.m_6050_(x, y, delta);
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        return focused != null && focused.m_5534_(c, modifiers);
    }
}
