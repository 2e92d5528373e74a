/*
 * Checks the protect item and the protection it gives. Using the item on a shark sets a flag in
 * the target's persistent data and spends one item. Chain protection then spreads for a limited
 * time from a protected shark near a dominer to a nearby shark. A dominer close to a protected
 * shark it targets loses that target and is pushed away.
 */
package com.solrefen.cakey;

import static org.junit.jupiter.api.Assertions.*;

import com.solrefen.cakey.items.ProtectSharkItem;

import java.util.List;

import net.mcreator.doyoulikesharksuwu.entity.DominerEntity;
import net.mcreator.doyoulikesharksuwu.entity.LabSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.MadSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.ShanoEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkinEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class ProtectSharkTest extends HostTest {
    /**
     * Holds a full stack of 16, so one spent item shows as 15.
     */
    private Player holder() {
        Player player = add(new Player(level), 0, 70, 0);
        player.held = new ItemStack(SolrefenCakeyMilkyOwo.PROTECT_SHARK.get(), 16);
        return player;
    }

    private <T extends LivingEntity> T protect(T entity) {
        // Writes the same flag the item sets, so a test can start from an already protected
        // entity.
        entity.getPersistentData().m_128379_(ProtectSharkItem.TAG_PROTECTED, true);
        return entity;
    }

    @Test
    void protectSharkMarksAFamilyMemberAndSpendsOneItem() {
        Player player = holder();
        SharkinEntity sharkin = add(new SharkinEntity(level), 1, 70, 0);
        assertEquals(InteractionResult.CONSUME, player.interact(sharkin));
        assertTrue(ProtectSharkItem.isProtected(sharkin));
        assertEquals(15, player.held.count);
        assertEquals(List.of(ParticleTypes.f_123750_, ParticleTypes.f_123809_), level.particles);
    }

    @Test
    void protectSharkPassesOnOthersAndSpendsNothingInCreativeOrOnTheClient() {
        Player player = holder();
        assertEquals(InteractionResult.PASS, player.interact(add(new Creeper(level), 1, 70, 0)));
        assertEquals(InteractionResult.PASS, player.interact(protect(add(new SharkyEntity(level), 1, 70, 1))));
        assertEquals(16, player.held.count);

        // With the creative flag set, a new shark is still protected and CONSUME is returned, but
        // the stack stays at 16.
        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResult.CONSUME, player.interact(add(new ShanoEntity(level), 1, 70, 2)));
        assertEquals(16, player.held.count);

        // On a level built with true, the item answers SUCCESS and writes nothing.
        LabSharkyEntity remote = new LabSharkyEntity(new Level(true));
        assertEquals(InteractionResult.SUCCESS, player.interact(remote));
        assertTrue(remote.getPersistentData().isEmpty());
    }

    @Test
    void chainProtectionSpreadsFromAProtectedSharkNearADominerAndLapses() {
        // The anchor is 5 from the dominer and chained is 9 from the anchor. outOfChain is 21 from
        // the anchor and 16 from the dominer.
        add(new DominerEntity(level), 0, 70, 0);
        SharkyEntity anchor = protect(add(new SharkyEntity(level), 5, 70, 0));
        MadSharkyEntity chained = add(new MadSharkyEntity(level), 14, 70, 0);
        SharkinEntity outOfChain = add(new SharkinEntity(level), -16, 70, 0);
        tick(10);
        // The chain is stored as an end point in game time. After 10 ticks, more than 30 and at
        // most 40 ticks are left, and 40 ticks after the anchor is removed it has run out.
        long left = chained.getPersistentData().m_128454_(ProtectSharkItem.TAG_CHAIN_UNTIL) - level.m_46467_();
        assertTrue(left > 30 && left <= 40, "ticks left: " + left);
        assertTrue(ProtectSharkItem.hasAnyProtection(chained, level.m_46467_()));
        assertFalse(ProtectSharkItem.hasAnyProtection(outOfChain, level.m_46467_()));

        anchor.m_146870_();
        tick(40);
        assertFalse(ProtectSharkItem.hasAnyProtection(chained, level.m_46467_()));
    }

    @Test
    void dominerIsPushedAwayFromAProtectedSharkAndDropsItAsTarget() {
        DominerEntity dominer = add(new DominerEntity(level), 0, 70, 0);
        // The protected sharky is 3.5 blocks along +x from dominer. keeper's protected Sharkin is
        // 3 away, but keeper aims at the creeper, and alone has no shark near.
        dominer.m_6710_(protect(add(new SharkyEntity(level), 3.5, 70, 0)));
        DominerEntity keeper = add(new DominerEntity(level), 100, 70, 0);
        protect(add(new SharkinEntity(level), 100, 70, 3));
        Creeper creeper = add(new Creeper(level), 100, 70, -3);
        keeper.m_6710_(creeper);
        DominerEntity alone = add(new DominerEntity(level), 300, 70, 0);
        tick(10);

        assertEquals(0.0, dominer.getPersistentData().get("AI"));
        assertNull(dominer.m_5448_());
        // The push points away from the sharky, toward -x, with 0.25 upward and nothing along z.
        assertArrayEquals(new double[] {-0.675, 0.25, 0.0}, dominer.motion, 1e-9);
        assertTrue(dominer.f_19864_);
        assertTrue(level.particles.contains(ParticleTypes.f_123806_));
        // A protected shark nearby does not make a dominer drop a target that is not protected.
        assertSame(creeper, keeper.m_5448_());
        assertTrue(alone.getPersistentData().isEmpty());
        assertArrayEquals(new double[3], alone.motion);
        assertFalse(alone.f_19864_);
    }
}
