// Stand-in for the loader's client item extensions (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

    /** The renderer the host uses for an item whose model is builtin/entity; the game's own is not stood in for. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }

    /** What the host asks before drawing an item: the extensions its item handed over, else the default. */
    static IClientItemExtensions of(ItemStack stack) {
        IClientItemExtensions[] found = {DEFAULT};
        if (stack.m_41720_() != null) stack.m_41720_().initializeClient(ext -> found[0] = ext);
        return found[0];
    }
}
