/*
 * Checks the AI the mod gives a sharky. On joining a server level it gains flee and patrol goals
 * plus two target goals. The tests cover the retreat to the owner with begging and cod eating
 * while hurt, the conditions that allow retreat and patrol, and which targets a tamed sharky
 * picks. They also check the rules in SolrefenCombatHandler.isValidTarget. Most tests advance the
 * whole server with tick, so goals and handlers run together.
 */
package com.solrefen.cakey;

import static org.junit.jupiter.api.Assertions.*;

import com.solrefen.cakey.ai.SolrefenFleeGoal;
import com.solrefen.cakey.ai.SolrefenPatrolSwimGoal;
import com.solrefen.cakey.events.SolrefenCombatHandler;

import java.util.List;

import net.mcreator.doyoulikesharksuwu.entity.ControlledSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.NetherSharkEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class SharkyAiTest extends HostTest {
    @Test
    void sharkyJoiningAServerLevelGetsTheGoalsAndOneOnTheClientNone() {
        SharkyEntity sharky = add(new SharkyEntity(level), 0, 60, 0);
        List<GoalSelector.Entry> goals = sharky.f_21345_.goals, targets = sharky.f_21346_.goals;
        // Flee outranks patrol; each selector may hold more entries than the two checked.
        assertEquals(List.of(0, 1, 1, 2), List.of(goals.get(0).priority(), goals.get(1).priority(),
                targets.get(0).priority(), targets.get(1).priority()));
        assertInstanceOf(SolrefenFleeGoal.class, goals.get(0).goal());
        assertInstanceOf(SolrefenPatrolSwimGoal.class, goals.get(1).goal());
        assertInstanceOf(HurtByTargetGoal.class, targets.get(0).goal());
        assertInstanceOf(NearestAttackableTargetGoal.class, targets.get(1).goal());

        SharkyEntity remote = new SharkyEntity(new Level(true));
        // Joining a level built with true adds nothing to either selector.
        remote.m_9236_().m_7967_(remote);
        assertTrue(remote.f_21345_.goals.isEmpty() && remote.f_21346_.goals.isEmpty());
    }

    @Test
    void hurtSharkyRetreatsToItsOwnerBegsAndEatsCodUntilHealed() {
        Player owner = add(new Player(level), 0, 60, 0);
        // The sharky starts 20 blocks from its owner, with a target 20 blocks further on, at 2 of
        // 20 health (0.1), which is below the 0.25 default threshold.
        SharkyEntity sharky = tamed(owner, 20, 60, 0);
        sharky.m_6710_(add(new Creeper(level), 40, 60, 0));
        sharky.health = 2f;
        tick(140);
        // 140 ticks bring it within 3.5 blocks of the owner, with its navigation's m_26571_
        // holding and begging particles recorded.
        assertTrue(sharky.m_20280_(owner) <= 3.5 * 3.5);
        assertTrue(sharky.m_21573_().m_26571_());
        assertTrue(level.particles.contains(ParticleTypes.f_123748_));

        // The first tick eats one cod, giving 2 + 4 = 6 health at the default 4 per food; the
        // unrelated item is never taken.
        ItemEntity stick = drop(sharky, new ItemStack(new Item(new Item.Properties()), 1));
        ItemEntity firstCod = drop(sharky, new ItemStack(Items.f_42526_, 1));
        ItemEntity secondCod = drop(sharky, new ItemStack(Items.f_42526_, 2));
        tick(1);
        assertTrue(firstCod.removed);
        assertEquals(6f, sharky.health);
        tick(2);
        // 10 of 20 health reaches 0.25 + 0.15, so the second tick eats nothing.
        assertEquals(1, secondCod.m_32055_().count);
        assertEquals(10f, sharky.health);
        assertTrue(stick.m_6084_());

        // At the highest threshold, 0.9, the retreat still ends at full health.
        SolrefenCakeyConfig.RETREAT_HEALTH_THRESHOLD.set(0.9);
        // 17 of 20 is 0.85, under 0.9 + 0.15, so one more cod is eaten and health stops at 20
        // rather than 21. At 20 the ratio 1.0 is still under 1.05, yet the next cod stays, so full
        // health ends eating.
        sharky.health = 17f;
        tick(1);
        assertEquals(20f, sharky.health);
        ItemEntity lastCod = drop(sharky, new ItemStack(Items.f_42526_, 1));
        tick(1);
        assertTrue(lastCod.m_6084_());
    }

    private ItemEntity drop(SharkyEntity sharky, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, sharky.m_20185_(), sharky.m_20186_(), sharky.m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    @Test
    void noRetreatWhenUntamedOwnerlessWithoutTargetOrDisabled() {
        SharkyEntity sharky = add(new SharkyEntity(level), 5, 60, 0);
        // The goal is built by hand and asked directly through m_8036_; health stays at 2 while
        // one condition at a time changes.
        SolrefenFleeGoal flee = new SolrefenFleeGoal(sharky, 1.4);
        sharky.health = 2f;
        sharky.m_6710_(add(new Creeper(level), 10, 60, 0));
        assertFalse(flee.m_8036_());
        // Tamed with a null owner it still refuses; only a real owner lets it run.
        sharky.tame(null);
        assertFalse(flee.m_8036_());
        sharky.tame(add(new Player(level), 0, 60, 0));
        assertTrue(flee.m_8036_());
        SolrefenCakeyConfig.ENABLE_RETREAT.set(false);
        assertFalse(flee.m_8036_());
        SolrefenCakeyConfig.ENABLE_RETREAT.set(true);
        // With the option back on, losing the target is enough to refuse.
        sharky.m_6710_(null);
        assertFalse(flee.m_8036_());
    }

    @Test
    void idleSharkyPatrolsWaterAroundItsOwnerUntilItHasATargetOrNoOwner() {
        Player owner = add(new Player(level), 0, 70, 0);
        SharkyEntity sharky = tamed(owner, 2, 60, 0);
        PathNavigation navigation = sharky.m_21573_();
        tick(1);
        assertTrue(navigation.m_26571_(), "no water within 2 blocks up or down of an owner on land");

        // Once the owner is in water at y 60, a patrol point appears within 61 ticks. It lies 3 to
        // 24 blocks across from the owner, 24 being the default patrol radius, and at most 2 up or
        // down.
        owner.m_7678_(0, 60, 0, 0f, 0f);
        for (int i = 0; i < 61 && navigation.m_26571_(); i++) tick(1);
        double distance = Math.hypot(navigation.targetX, navigation.targetZ);
        assertTrue(distance >= 3 && distance <= 24, "distance " + distance);
        assertTrue(Math.abs(navigation.targetY - 60) <= 2);

        // A target, even one 140 blocks up, ends the patrol on the next tick.
        sharky.m_6710_(add(new Creeper(level), 0, 200, 0));
        tick(1);
        assertTrue(navigation.m_26571_());
        sharky.m_6710_(null);
        // An owner at 0 health counts as no owner, and 80 ticks bring no new patrol.
        owner.health = 0f;
        tick(80);
        assertTrue(navigation.m_26571_());
    }

    @Test
    void tamedSharkyTargetsItsAttackerAndTheNearestValidMob() {
        Player owner = add(new Player(level), 0, 60, 0);
        SharkyEntity sharky = tamed(owner, 0, 60, 0);
        SharkyEntity wild = add(new SharkyEntity(level), 0, 60, 5);
        // The creeper at 2 is closest but not valid, so the nearest valid mob, at 5, is taken. The
        // untamed sharky has the same goals but takes no target.
        add(new Creeper(level), 2, 60, 0);
        Mob near = add(mob(MobCategory.MONSTER), 5, 60, 0);
        Mob far = add(mob(MobCategory.MONSTER), 10, 60, 0);
        tick(10);
        assertSame(near, sharky.m_5448_());
        assertNull(wild.m_5448_());

        // Being hurt switches the tamed sharky to its attacker at 10 within a tick, while the
        // untamed one ignores the hit.
        sharky.hurt(new DamageSource(far), 1f);
        wild.hurt(new DamageSource(far), 1f);
        tick(1);
        assertSame(far, sharky.m_5448_());
        assertNull(wild.m_5448_());
    }

    @Test
    void isValidTargetAcceptsOnlyHostileUntamedNonSharkMobsAndControlledSharkys() {
        SharkyEntity sharky = add(new SharkyEntity(level), 0, 60, 0);
        Mob dead = mob(MobCategory.MONSTER);
        dead.health = 0f;
        Player player = new Player(level);
        // The monster-category NetherShark and a player's tamed pet are rejected even though a
        // plain monster mob passes. So are a dead mob, a creature-category mob, Slime, Creeper and
        // the player.
        for (LivingEntity rejected : List.of(dead, new Slime(level), new Creeper(level), new NetherSharkEntity(level),
                pet(player), mob(MobCategory.CREATURE), player)) {
            assertFalse(SolrefenCombatHandler.isValidTarget(sharky, rejected), rejected.getClass().getName());
        }
        assertFalse(SolrefenCombatHandler.isValidTarget(sharky, null));
        // ControlledSharky is monster-category like NetherShark, yet it is accepted.
        assertTrue(SolrefenCombatHandler.isValidTarget(sharky, new ControlledSharkyEntity(level)));
        assertTrue(SolrefenCombatHandler.isValidTarget(sharky, mob(MobCategory.MONSTER)));
    }
}
