/*
 * Defines a usable item that marks one of six listed shark entity types by writing a true boolean
 * under TAG_PROTECTED into the target's persistent data, spending one item and spawning two
 * particle bursts around it. The static helpers let other code test that marker by entity type and
 * by tag. hasAnyProtection also accepts a time-limited marker stored as a long under
 * TAG_CHAIN_UNTIL, which this class only reads and never writes.
 */
package com.solrefen.cakey.items;

import net.mcreator.doyoulikesharksuwu.entity.LabSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.MadSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.NetherSharkEntity;
import net.mcreator.doyoulikesharksuwu.entity.ShanoEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkinEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ProtectSharkItem extends Item {

    public static final String TAG_PROTECTED = "SolrefenProtected";
    public static final String TAG_CHAIN_UNTIL = "SolrefenChainProtectUntil";

    public ProtectSharkItem() {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Mobs not in the list get PASS so the interaction falls through; listed mobs return
        // SUCCESS at once when m_5776_ is true, so the tag write, stack change and particles below
        // run only when it is false.
        if (!isSolrefenFamily(target)) return InteractionResult.PASS;
        if (target.m_9236_().m_5776_()) return InteractionResult.SUCCESS;

        // Tagging is one-way: an already-protected mob returns PASS, so a repeat use spends no
        // item.
        if (isProtected(target)) {
            return InteractionResult.PASS;
        }

        target.getPersistentData().m_128379_(TAG_PROTECTED, true);

        // The item is kept when the player's f_35937_ ability flag is set.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        if (target.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123750_,
                    target.m_20185_(), target.m_20186_() + 1.3, target.m_20189_(),
                    8, 0.4, 0.3, 0.4, 0.06);
            sl.m_8767_(ParticleTypes.f_123809_,
                    target.m_20185_(), target.m_20186_() + 0.9, target.m_20189_(),
                    16, 0.5, 0.5, 0.5, 0.12);
        }
        return InteractionResult.CONSUME;
    }

    public static boolean isSolrefenFamily(LivingEntity e) {
        return e instanceof SharkyEntity
                || e instanceof SharkinEntity
                || e instanceof LabSharkyEntity
                || e instanceof MadSharkyEntity
                || e instanceof NetherSharkEntity
                || e instanceof ShanoEntity;
    }

    public static boolean isProtected(LivingEntity e) {
        return e.getPersistentData().m_128471_(TAG_PROTECTED);
    }

    /**
     * The permanent tag is checked first; the timestamp comparison is strict, so with until 1200,
     * gameTime 1199 gives true and gameTime 1200 gives false.
     */
    public static boolean hasAnyProtection(LivingEntity e, long gameTime) {
        if (isProtected(e)) return true;
        long until = e.getPersistentData().m_128454_(TAG_CHAIN_UNTIL);
        return until > gameTime;
    }
}
