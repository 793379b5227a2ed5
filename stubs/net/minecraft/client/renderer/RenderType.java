// Stand-in for the host's RenderType: a name and the texture it draws with, for runs and tests only;
// not in the mod's jar.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType GLINT = new RenderType("glint", new ResourceLocation("textures/misc/enchanted_glint_item.png"));

    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType m_110431_(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }

    /** The shine drawn over enchanted items. */
    public static RenderType glint() { return GLINT; }
}
