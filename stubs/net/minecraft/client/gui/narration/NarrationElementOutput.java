// Stand-in for the game's NarrationElementOutput (host), for runs and tests only; not shipped in the mod's jar.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
