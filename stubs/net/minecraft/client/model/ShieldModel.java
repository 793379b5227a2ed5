// Stand-in for the host's ShieldModel, for runs and tests only; not in the mod's jar.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class ShieldModel {
    private final ModelPart plate;
    private final ModelPart handle;

    public ShieldModel(ModelPart root) {
        this.plate = root.m_171324_("plate");
        this.handle = root.m_171324_("handle");
    }

    public ModelPart m_103701_() { return plate; }
    public ModelPart m_103711_() { return handle; }
}
