// Stand-in for the game's GuiEventListener (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double x, double y, int button) { return false; } // mouseClicked
    default boolean m_6348_(double x, double y, int button) { return false; } // mouseReleased
    default boolean m_7979_(double x, double y, int button, double dragX, double dragY) { return false; } // mouseDragged
    default boolean m_6050_(double x, double y, double delta) { return false; } // mouseScrolled
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; } // keyPressed
    default boolean m_5534_(char c, int modifiers) { return false; } // charTyped
    default boolean m_5953_(double x, double y) { return false; } // isMouseOver
    default void m_93692_(boolean focused) { } // setFocused
    default boolean m_93696_() { return false; } // isFocused
}
