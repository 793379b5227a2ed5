// Stand-in for the host's texture atlas material, for runs and tests only; not in the mod's jar.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation m_119193_, ResourceLocation m_119203_) {
    /** The buffer for the render type made from this material's atlas. */
    public VertexConsumer m_119194_(MultiBufferSource source, Function<ResourceLocation, RenderType> renderType) {
        return source.m_6299_(renderType.apply(m_119193_));
    }
}
