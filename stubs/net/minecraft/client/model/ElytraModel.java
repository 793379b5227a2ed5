// Stand-in for the host's ElytraModel: two wings, folded or spread, for runs and tests only; not in the mod's jar.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public ElytraModel(ModelPart root) {
        this.leftWing = root.m_171324_("left_wing");
        this.rightWing = root.m_171324_("right_wing");
    }

    /** Spread while gliding, folded against the back otherwise. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float spread = entity.m_21255_() ? (float) (Math.PI / 2) : (float) (Math.PI / 12);
        leftWing.f_104200_ = 5.0F;
        leftWing.f_104205_ = -spread;
        rightWing.f_104200_ = -5.0F;
        rightWing.f_104205_ = spread;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        leftWing.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        rightWing.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }
}
