// Stand-in for the base sharks mod's Sharkin model: m_6973_ sets the rest pose, then runs the mixins' TAIL handlers.
package net.mcreator.doyoulikesharksuwu.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import standin.Weaver;

public class ModelSharkin {
    public ModelPart Tail = new ModelPart(), bone2 = new ModelPart(), bone3 = new ModelPart();

    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        ModelPart.rest(Tail, bone2, bone3);
        Weaver.inject(this, "m_6973_", "TAIL", entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
