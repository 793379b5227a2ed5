// Stand-in for the loader's key modifiers (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.client.settings;

public enum KeyModifier {
    NONE
}
