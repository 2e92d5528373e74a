/*
 * Checks the pack rally and the dominer conversion. A hurt tamed sharky draws idle tamed packmates
 * within rally range onto its attacker. Wild victims, friendly attackers and a disabled option are
 * exceptions. A dominer's death removes each controlled sharky within reach and puts a MadSharky
 * or Sharkin in its place, together with cod, experience and particles.
 */
package com.solrefen.cakey;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.doyoulikesharksuwu.entity.ControlledSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.DominerEntity;
import net.mcreator.doyoulikesharksuwu.entity.MadSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkinEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PackAndConversionTest extends HostTest {
    @Test
    void hurtTamedSharkyRalliesIdlePackMatesInRange() {
        Player owner = add(new Player(level), 0, 60, 0);
        SharkyEntity victim = tamed(owner, 0, 60, 0);
        // Distances from the victim are busy 5, idle 15 and outOfRange 25, against a default rally
        // range of 20. So only idle, which is free and in range, takes the attacker, while busy
        // keeps the target it already had.
        SharkyEntity idle = tamed(owner, 15, 60, 0);
        SharkyEntity busy = tamed(owner, 5, 60, 0);
        SharkyEntity outOfRange = tamed(owner, 25, 60, 0);
        Mob busyTarget = mob(MobCategory.MONSTER);
        busy.m_6710_(busyTarget);
        Mob attacker = add(mob(MobCategory.MONSTER), 3, 60, 0);
        victim.hurt(new DamageSource(attacker), 2f);
        assertSame(attacker, idle.m_5448_());
        assertSame(busyTarget, busy.m_5448_());
        assertNull(outOfRange.m_5448_());
    }

    @Test
    void noRallyForAWildVictimAPlayerAFriendOrAPetOrWhenDisabled() {
        Player owner = add(new Player(level), 0, 60, 0);
        SharkyEntity wild = add(new SharkyEntity(level), 0, 60, 0);
        SharkyEntity victim = tamed(owner, 1, 60, 0);
        SharkyEntity ally = tamed(owner, 2, 60, 0);
        // A wild victim rallies nobody, even though the tamed ally is 2 blocks away.
        wild.hurt(new DamageSource(mob(MobCategory.MONSTER)), 1f);
        // Hits from the shared owner, a Sharkin, or another pet of the same owner start no rally
        // either.
        for (Entity attacker : List.of(owner, new SharkinEntity(level), pet(owner))) {
            victim.hurt(new DamageSource(attacker), 1f);
        }
        // With pack behaviour off, a hostile attacker starts none, and the victim itself gets no
        // target from any of these hits.
        SolrefenCakeyConfig.ENABLE_PACK_BEHAVIOR.set(false);
        victim.hurt(new DamageSource(mob(MobCategory.MONSTER)), 1f);
        assertNull(ally.m_5448_());
        assertNull(victim.m_5448_());
    }

    @Test
    void dominerDeathConvertsControlledSharkysWithin35Blocks() {
        DominerEntity dominer = add(new DominerEntity(level), 0, 70, 0);
        // Offsets from the dominer are 10 along x, 34 along z, and (20, 25, 20). The last is 37.7
        // blocks in a straight line yet converts, while far sits 36 along x and stays, so the
        // 35-block reach is not a straight-line radius.
        List<ControlledSharkyEntity> near = List.of(add(new ControlledSharkyEntity(level), 10, 70, 0),
                add(new ControlledSharkyEntity(level), 0, 70, -34), add(new ControlledSharkyEntity(level), 20, 95, 20));
        // Gives one source non-zero angles, so the angle check below can tell copied angles from
        // defaults.
        near.get(0).m_7678_(10, 70, 0, 45f, 10f);
        ControlledSharkyEntity far = add(new ControlledSharkyEntity(level), 36, 70, 0);
        // The creeper's death converts and drops nothing, as the level still holds exactly six
        // entities, so everything that appears afterwards comes from the dominer's death.
        add(new Creeper(level), 5, 70, 0).hurt(new DamageSource(null), 100f);
        assertEquals(6, level.entities.size());

        dominer.hurt(new DamageSource(null), 100f);
        for (ControlledSharkyEntity controlled : near) {
            assertTrue(controlled.removed);
            // Each convert sits exactly where its source was; whether it is a MadSharky or a
            // Sharkin is left open.
            Mob convert = (Mob) level.entities.stream()
                    .filter(e -> (e instanceof MadSharkyEntity || e instanceof SharkinEntity) && e.m_20280_(controlled) == 0)
                    .findFirst().orElseThrow();
            assertEquals(MobSpawnType.CONVERSION, convert.spawnType);
            assertEquals(List.of(controlled.m_146908_(), controlled.m_146909_()), List.of(convert.m_146908_(), convert.m_146909_()));
        }
        assertTrue(far.m_6084_());
        // Three cod drops of 1 or 2 and three orbs worth 3 to 7 match the three conversions.
        List<ItemEntity> cod = level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
        assertEquals(3, cod.size());
        assertTrue(cod.stream().allMatch(c -> c.m_32055_().item == Items.f_42526_ && c.m_32055_().count >= 1 && c.m_32055_().count <= 2));
        List<ExperienceOrb> orbs = level.entities.stream().filter(ExperienceOrb.class::isInstance).map(ExperienceOrb.class::cast).toList();
        assertEquals(3, orbs.size());
        assertTrue(orbs.stream().allMatch(orb -> orb.value >= 3 && orb.value <= 7));
        assertEquals(6, level.particles.size());
    }
}
