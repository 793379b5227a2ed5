// Stand-in for the loader's key conflict contexts (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME;

    /** In-game keys act only while no screen is open. */
    @Override
    public boolean isActive() { return Minecraft.m_91087_().f_91080_ == null; }
}
