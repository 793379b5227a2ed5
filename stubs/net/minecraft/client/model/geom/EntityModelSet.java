// Stand-in for the host's baked model set: plain box shapes for each layer the mod and the player
// renderers use. For runs and tests only; not in the mod's jar.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet {
    public ModelPart m_171103_(ModelLayerLocation layer) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        switch (layer.m_171123_().m_135815_()) {
            case "banner" -> {
                parts.put("flag", box(-10, 0, -2, 20, 40, 1));
                parts.put("pole", box(-1, -30, -1, 2, 42, 2));
                parts.put("bar", box(-10, -32, -1, 20, 2, 2));
            }
            case "shield" -> {
                parts.put("plate", box(-6, -11, -2, 12, 22, 1));
                parts.put("handle", box(-1, -3, -1, 2, 6, 6));
            }
            case "elytra" -> {
                parts.put("left_wing", box(-10, 0, 0, 10, 20, 2));
                parts.put("right_wing", box(0, 0, 0, 10, 20, 2));
            }
            case "player", "player_slim" -> {
                parts.put("head", box(-4, -8, -4, 8, 8, 8));
                parts.put("body", box(-4, 0, -2, 8, 12, 4));
                parts.put("right_arm", box(-3, -2, -2, 4, 12, 4));
                parts.put("left_arm", box(-1, -2, -2, 4, 12, 4));
                parts.put("right_leg", box(-2, 0, -2, 4, 12, 4));
                parts.put("left_leg", box(-2, 0, -2, 4, 12, 4));
            }
            default -> throw new IllegalArgumentException("No model for layer " + layer);
        }
        return new ModelPart(List.of(), parts);
    }

    private static ModelPart box(float x, float y, float z, float w, float h, float d) {
        return new ModelPart(List.of(new ModelPart.Cube(x, y, z, w, h, d)), Map.of());
    }
}
