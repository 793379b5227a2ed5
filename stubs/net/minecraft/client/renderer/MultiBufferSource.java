// Stand-in for the host's MultiBufferSource: a BufferSource remembers which render types were asked for and
// how many vertices each got. For runs and tests only; not in the mod's jar.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> vertices = new LinkedHashMap<>();
        private int batches;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            vertices.putIfAbsent(type, 0);
            return new Counter(() -> vertices.merge(type, 1, Integer::sum));
        }

        public void m_109911_() { batches++; }

        /** Every render type asked for since the last clear, with its vertex count. */
        public Map<RenderType, Integer> vertices() { return vertices; }

        public int batches() { return batches; }

        public void clear() {
            vertices.clear();
            batches = 0;
        }
    }

    /** Takes every vertex attribute and counts each finished vertex. */
    record Counter(Runnable onVertex) implements VertexConsumer {
        @Override public VertexConsumer m_5483_(double x, double y, double z) { return this; }
        @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        @Override public VertexConsumer m_7421_(float u, float v) { return this; }
        @Override public VertexConsumer m_86008_(int overlay) { return this; }
        @Override public VertexConsumer m_85969_(int light) { return this; }
        @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; }
        @Override public void m_5752_() { onVertex.run(); }
    }
}
