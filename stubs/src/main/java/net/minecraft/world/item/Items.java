// Stand-in for Minecraft's Items: raw cod.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42526_ = new Item(new Item.Properties());
}
