// Stand-in for the host's overlay texture constants, for runs and tests only; not in the mod's jar.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
