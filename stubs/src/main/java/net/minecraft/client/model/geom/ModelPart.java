// Stand-in for Minecraft's ModelPart: the y and z rotation of one model part.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_104204_;
    public float f_104205_;

    public static void rest(ModelPart... parts) {
        for (ModelPart part : parts) part.f_104204_ = part.f_104205_ = 0f;
    }
}
