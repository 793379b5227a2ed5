// Stand-in for the host's model bakery constants the mod uses, for runs and tests only; not in the mod's jar.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    public static final Material f_119224_ = new Material(
            new ResourceLocation("textures/atlas/banner_patterns.png"), new ResourceLocation("entity/banner_base"));
}
