// Stand-in for the game's EditBox (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int w, int h, Component message) {
        super(x, y, w, h, message);
        this.font = font;
    }

    /** setValue: cut to max length, then tell the responder. */
    public void m_94144_(String text) {
        value = text == null ? "" : text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; } // setResponder

    public String m_94155_() { return value; } // getValue

    /** setMaxLength */
    public void m_94199_(int max) {
        maxLength = max;
        if (value.length() > max) value = value.substring(0, Math.max(0, max));
    }

    public void m_257771_(Component hint) { this.hint = hint; } // setHint

    public void m_94186_(boolean editable) { this.editable = editable; } // setEditable

    public boolean isEditable() { return editable; } // Stand-in getter.

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean in = f_93624_ && mouseX >= m_252754_() && mouseY >= m_252907_()
                && mouseX < m_252754_() + f_93618_ && mouseY < m_252907_() + f_93619_;
        m_93692_(in);
        return in;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        boolean allowed = c != '§' && !Character.isISOControl(c) && value.length() < maxLength;
        if (!m_93696_() || !editable || !allowed) return false;
        value += c;
        changed();
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_93696_() || !editable) return false;
        if (keyCode == 259) { // backspace
            if (!value.isEmpty()) {
                value = value.substring(0, value.length() - 1);
                changed();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        g.m_280637_(x, y, f_93618_, f_93619_, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        int ty = y + (f_93619_ - 8) / 2;
        int end = x + 4;
        if (!value.isEmpty()) {
            end = g.m_280056_(font, value, x + 4, ty, editable ? 0xE0E0E0 : 0x707070, true);
        } else if (hint != null) {
            g.m_280056_(font, hint.getString(), x + 4, ty, 0x707070, false);
        }
        if (m_93696_() && editable) g.m_280509_(end, ty - 1, end + 1, ty + 9, 0xFFD0D0D0); // cursor
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }
}
