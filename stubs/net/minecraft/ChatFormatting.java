// Stand-in for the host (the game's ChatFormatting), for runs and tests only; not in the mod's jar.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), YELLOW('e'),
    BOLD('l'), ITALIC('o');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    public boolean m_126664_() { return this == BOLD || this == ITALIC; }

    /** The JSON name, e.g. "dark_gray". */
    public String m_126666_() { return name().toLowerCase(Locale.ROOT); }

    @Override public String toString() { return "\u00a7" + code; }
}
