// Stand-in for the host's block entity render dispatcher (only handed on here), for runs and tests only;
// not in the mod's jar.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
