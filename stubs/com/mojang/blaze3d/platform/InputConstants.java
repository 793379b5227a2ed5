// Stand-in for the host's input constants, for runs and tests only; not in the mod's jar.
package com.mojang.blaze3d.platform;

import java.util.Locale;

public class InputConstants {
    public record Key(Type type, int m_84873_) {
        /** e.g. "key.keyboard.o" for a letter. */
        public String m_84874_() {
            String name = m_84873_ >= 'A' && m_84873_ <= 'Z' ? String.valueOf((char) m_84873_).toLowerCase(Locale.ROOT)
                    : Integer.toString(m_84873_);
            return "key.keyboard." + name;
        }
    }

    public enum Type {
        KEYSYM;

        public Key m_84895_(int keyCode) { return new Key(this, keyCode); }
    }
}
