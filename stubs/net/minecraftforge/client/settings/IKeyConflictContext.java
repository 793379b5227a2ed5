// Stand-in for the loader's key conflict context (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
