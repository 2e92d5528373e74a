// Stand-in for Minecraft's Player: abilities and the stack in hand used on a living entity.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public ItemStack held;

    public Player(Level level) {
        super(new EntityType<>(Player::new, MobCategory.MISC), level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public InteractionResult interact(LivingEntity target) {
        // Only the held item is used; Minecraft first lets the target handle the interaction.
        return held.item.m_6880_(held, this, target, InteractionHand.MAIN_HAND);
    }

    public static class Abilities {
        public boolean f_35937_;
    }
}
