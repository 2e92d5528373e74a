// Stand-in for the base sharks mod's shark model: m_6973_ sets the rest pose, then runs the mixins' TAIL handlers.
package net.mcreator.doyoulikesharksuwu.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import standin.Weaver;

public class ModelSharkBase {
    public ModelPart Tail = new ModelPart(), Tail2 = new ModelPart(), Tail3 = new ModelPart(), Tail4 = new ModelPart();
    public ModelPart ears = new ModelPart(), ears2 = new ModelPart();

    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        ModelPart.rest(Tail, Tail2, Tail3, Tail4, ears, ears2);
        Weaver.inject(this, "m_6973_", "TAIL", entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
