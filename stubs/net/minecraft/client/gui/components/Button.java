// Stand-in for the game's Button (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(int x, int y, int w, int h, Component message, OnPress onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { // builder
        return new Builder(message, onPress);
    }

    public void m_5691_() { onPress.m_93750_(this); } // onPress

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        int bg = !f_93623_ ? 0xFF2A2A2A : f_93622_ ? 0xFF7A7A7A : 0xFF555555;
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, bg);
        g.m_280637_(x, y, f_93618_, f_93619_, f_93623_ && f_93622_ ? 0xFFFFFFFF : 0xFF000000);
        g.m_280137_(Minecraft.m_91087_().f_91062_, m_6035_().getString(), x + f_93618_ / 2,
                y + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds */
        public Builder m_252987_(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        /** build */
        public Button m_253136_() {
            return new Button(x, y, w, h, message, onPress);
        }
    }
}
