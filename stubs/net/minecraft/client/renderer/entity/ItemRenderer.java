// Stand-in for the host's ItemRenderer buffer helper, for runs and tests only; not in the mod's jar.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    /** The buffer for the render type; with the glint, each vertex also goes to the glint buffer. */
    public static VertexConsumer m_115222_(MultiBufferSource source, RenderType type, boolean isItem, boolean glint) {
        VertexConsumer base = source.m_6299_(type);
        if (!glint) return base;
        VertexConsumer shine = source.m_6299_(RenderType.glint());
        return new Both(base, shine);
    }

    private record Both(VertexConsumer a, VertexConsumer b) implements VertexConsumer {
        @Override public VertexConsumer m_5483_(double x, double y, double z) { a.m_5483_(x, y, z); b.m_5483_(x, y, z); return this; }
        @Override public VertexConsumer m_6122_(int r, int g, int bl, int al) { a.m_6122_(r, g, bl, al); b.m_6122_(r, g, bl, al); return this; }
        @Override public VertexConsumer m_7421_(float u, float v) { a.m_7421_(u, v); b.m_7421_(u, v); return this; }
        @Override public VertexConsumer m_86008_(int overlay) { a.m_86008_(overlay); b.m_86008_(overlay); return this; }
        @Override public VertexConsumer m_85969_(int light) { a.m_85969_(light); b.m_85969_(light); return this; }
        @Override public VertexConsumer m_5601_(float x, float y, float z) { a.m_5601_(x, y, z); b.m_5601_(x, y, z); return this; }
        @Override public void m_5752_() { a.m_5752_(); b.m_5752_(); }
    }
}
