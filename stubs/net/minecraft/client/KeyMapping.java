// Stand-in for the host's KeyMapping (with the loader's context and modifier), for runs and tests only;
// not in the mod's jar.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();

    private final String name;
    private final IKeyConflictContext context;
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, IKeyConflictContext context, KeyModifier modifier, InputConstants.Type type, int keyCode,
                      String category) {
        this.name = name;
        this.context = context;
        this.key = type.m_84895_(keyCode);
        ALL.add(this);
    }

    /** A press of key counts one click on each mapping bound to it whose context is active. */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key.equals(key) && mapping.context.isActive()) mapping.clickCount++;
        }
    }

    /** True once for each click counted since the last call. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String m_90860_() { return name; }
    public InputConstants.Key getKey() { return key; }
}
