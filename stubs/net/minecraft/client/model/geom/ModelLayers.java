// Stand-in for the host's model layers that the mod and the player renderers use, for runs and tests only;
// not in the mod's jar.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171141_ = layer("elytra");
    public static final ModelLayerLocation f_171179_ = layer("shield");
    public static final ModelLayerLocation f_171264_ = layer("banner");
    public static final ModelLayerLocation PLAYER = layer("player");
    public static final ModelLayerLocation PLAYER_SLIM = layer("player_slim");

    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
    }
}
