// Stand-in for the host's model layer key, for runs and tests only; not in the mod's jar.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation m_171123_, String m_171124_) {
}
