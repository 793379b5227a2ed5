// Stand-in for the host's PlayerModel, for runs and tests only; not in the mod's jar.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;

    public PlayerModel(ModelPart root, boolean slim) {
        this.root = root;
    }

    /** Arms and legs swing with the walk. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        root.m_171324_("right_arm").f_104203_ = swing;
        root.m_171324_("left_arm").f_104203_ = -swing;
        root.m_171324_("right_leg").f_104203_ = -swing;
        root.m_171324_("left_leg").f_104203_ = swing;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }
}
