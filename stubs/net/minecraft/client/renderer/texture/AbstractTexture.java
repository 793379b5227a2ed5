// Stand-in for the host's texture base, for runs and tests only; not in the mod's jar.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    @Override
    public void close() {}
}
