// Stand-in for the game's Font (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui;

public class Font {
    /** Width: 6 per visible character; '§' and the char after it count for nothing. */
    public int m_92895_(String text) {
        if (text == null) return 0;
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§') i++;
            else if (!Character.isLowSurrogate(c)) n++; // one per code point
        }
        return 6 * n;
    }
}
