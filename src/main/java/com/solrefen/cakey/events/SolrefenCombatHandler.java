package com.solrefen.cakey.events;

import com.solrefen.cakey.SolrefenCakeyConfig;
import com.solrefen.cakey.SolrefenCakeyMilkyOwo;
import com.solrefen.cakey.ai.SolrefenFleeGoal;
import com.solrefen.cakey.ai.SolrefenPatrolSwimGoal;

import java.util.List;
import java.util.Random;

import net.mcreator.doyoulikesharksuwu.entity.ControlledSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.DominerEntity;
import net.mcreator.doyoulikesharksuwu.entity.LabSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.MadSharkyEntity;
import net.mcreator.doyoulikesharksuwu.entity.NetherSharkEntity;
import net.mcreator.doyoulikesharksuwu.entity.ShanoEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkinEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.mcreator.doyoulikesharksuwu.init.DoYouLikeSharksUwuModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * SolrefenCombatHandler
 *
 * 1. onEntityJoin — injects SolrefenFleeGoal at priority 0 and
 *    SolrefenPatrolSwimGoal at priority 1 into every SharkyEntity
 *    that joins a server level, plus target goals that only
 *    apply while the Solrefen is tamed.
 *
 * 2. onSolrefenHurt — PACK RALLY BEHAVIOR:
 *    When a tamed Solrefen is hurt, nearby tamed sharkys without
 *    a target are dispatched to attack the damage source.
 *
 * 3. onDominerDeath — when a Dominer dies, every nearby controlled
 *    solrefen drops items and experience and turns into a Mad Solrefen
 *    or a Sharkin.
 *
 * 4. isValidTarget — filter: what can a Solrefen attack?
 *    Excludes: Slime, Creeper, all friendly sharks, tamed mobs,
 *    non-monster mobs. Controlled sharkys are always valid.
 */
@Mod.EventBusSubscriber(modid = SolrefenCakeyMilkyOwo.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SolrefenCombatHandler {

    /**
     * Half-width of the cube, 70 blocks across, that is searched for controlled sharkys when a
     * Dominer dies.
     */
    private static final double DOMINER_RANGE = 35.0;

    // ─── Goal injection ────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Goals are added on the server only; client-side entities have no use for them.
        if (event.getLevel().m_5776_())
            return;
        // Runs each time the entity joins a level, including chunk reloads and dimension changes,
        // so goals may be added again.
        if (event.getEntity() instanceof SharkyEntity solrefen) {
            // Priority 0: flee goal (highest priority in entity AI)
            solrefen.f_21345_.m_25352_(0, new SolrefenFleeGoal(solrefen, 1.4));

            // Priority 1: patrol swim
            solrefen.f_21345_.m_25352_(1, new SolrefenPatrolSwimGoal(solrefen, 1.0));

            // Target selectors
            solrefen.f_21346_.m_25352_(1, new HurtByTargetGoal(solrefen) {
                @Override
                public boolean m_8036_() {
                    // Both target goals stay inert until the shark is tamed, so wild sharkys never
                    // pick targets this way.
                    return solrefen.m_21824_() && super.m_8036_();
                }
            });

            // Checks line of sight but does not require the target to be reachable; the filter
            // also applies isValidTarget.
            solrefen.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(solrefen, Mob.class, 10, true, false,
                    t -> solrefen.m_21824_() && isValidTarget(solrefen, t)));
        }
    }

    // ─── PACK RALLY ────────────────────────────────────────────────────────────
    // When a tamed Solrefen is hurt, nearby idle tamed sharkys attack the attacker.

    @SubscribeEvent
    public static void onSolrefenHurt(LivingHurtEvent event) {
        if (!SolrefenCakeyConfig.ENABLE_PACK_BEHAVIOR.get())
            return;
        if (!(event.getEntity() instanceof SharkyEntity victim))
            return;
        if (!victim.m_21824_())
            return; // only tamed shark packs
        if (victim.m_9236_().m_5776_())
            return;

        // Uses the causing entity, so a projectile's shooter becomes the rally target rather than
        // the arrow.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker))
            return;
        // Friends, tamed animals and non-monsters never trigger a rally, so an owner hitting their
        // own shark does not turn the pack.
        if (!isValidTarget(victim, attacker))
            return;

        double range = SolrefenCakeyConfig.PACK_RALLY_RANGE.get();

        // Only idle allies join in; sharkys that already have a target keep it.
        victim.m_9236_().m_6443_(
                SharkyEntity.class,
                victim.m_20191_().m_82400_(range),
                ally -> ally != victim && ally.m_21824_() && ally.m_5448_() == null)
                .forEach(ally -> ally.m_6710_(attacker));
    }

    // ─── Target filter ─────────────────────────────────────────────────────────

    public static boolean isValidTarget(SharkyEntity solrefen, LivingEntity t) {
        // Order matters: ControlledSharkyEntity is accepted before the friendly and category
        // checks could reject it.
        if (t == null || !t.m_6084_())
            return false;
        // Controlled sharkys are always valid targets
        if (t instanceof ControlledSharkyEntity)
            return true;
        // Exclude cute monsters
        if (t instanceof Slime || t instanceof Creeper)
            return false;
        // Exclude all friendly sharks
        if (isFriendly(t))
            return false;
        // Exclude player-tamed animals
        if (t instanceof TamableAnimal ta && ta.m_21824_())
            return false;
        // Only attack monsters
        if (t instanceof Mob mob)
            return mob.m_6095_().m_20674_() == MobCategory.MONSTER;
        // Only reached for living entities that are not Mobs, such as players, which are never
        // valid targets.
        return false;
    }

    public static boolean isFriendly(Entity e) {
        return e instanceof SharkyEntity
                || e instanceof SharkinEntity
                || e instanceof LabSharkyEntity
                || e instanceof MadSharkyEntity
                || e instanceof NetherSharkEntity
                || e instanceof ShanoEntity;
    }

    // ─── Dominer drops & spawn ─────────────────────────────────────────────────

    @SubscribeEvent
    public static void onDominerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof DominerEntity dominer))
            return;
        if (dominer.m_9236_().m_5776_())
            return;
        // Needed for particles and the spawn-difficulty lookup; with the client check above, this
        // pattern match supplies the typed ServerLevel.
        if (!(dominer.m_9236_() instanceof ServerLevel sl))
            return;

        List<ControlledSharkyEntity> list = sl.m_6443_(
                ControlledSharkyEntity.class,
                new AABB(
                        dominer.m_20185_() - DOMINER_RANGE, dominer.m_20186_() - DOMINER_RANGE,
                        dominer.m_20189_() - DOMINER_RANGE,
                        dominer.m_20185_() + DOMINER_RANGE, dominer.m_20186_() + DOMINER_RANGE,
                        dominer.m_20189_() + DOMINER_RANGE),
                Entity::m_6084_);

        Random rand = new Random();
        for (ControlledSharkyEntity cs : list) {
            sl.m_8767_(ParticleTypes.f_123762_,
                    cs.m_20185_(), cs.m_20186_() + 1.0, cs.m_20189_(), 20, 0.3, 0.5, 0.3, 0.05);
            sl.m_8767_(ParticleTypes.f_123747_,
                    cs.m_20185_(), cs.m_20186_() + 0.5, cs.m_20189_(), 3, 0.1, 0.1, 0.1, 0.0);

            sl.m_7967_(new ItemEntity(sl, cs.m_20185_(), cs.m_20186_(), cs.m_20189_(),
                    new ItemStack(Items.f_42526_, 1 + rand.nextInt(2))));
            sl.m_7967_(new ExperienceOrb(sl, cs.m_20185_(), cs.m_20186_(), cs.m_20189_(),
                    3 + rand.nextInt(5)));

            // 60% become Mad Sharkys and 40% become Sharkins.
            if (rand.nextFloat() < 0.6f) {
                MadSharkyEntity mad = DoYouLikeSharksUwuModEntities.MAD_SOLREFEN.get().m_20615_(sl);
                // If the spawn fails, the controlled solrefen is still discarded, so drops are never
                // paid out without the removal.
                if (mad == null) {
                    cs.m_146870_();
                    continue;
                }
                mad.m_7678_(cs.m_20185_(), cs.m_20186_(), cs.m_20189_(), cs.m_146908_(), cs.m_146909_());
                // Run before adding the entity so spawn-time setup applies under the CONVERSION
                // reason.
                mad.m_6518_(sl, sl.m_6436_(mad.m_20183_()), MobSpawnType.CONVERSION, null, null);
                sl.m_7967_(mad);
            } else {
                SharkinEntity sk = DoYouLikeSharksUwuModEntities.SHARKIN.get().m_20615_(sl);
                if (sk == null) {
                    cs.m_146870_();
                    continue;
                }
                sk.m_7678_(cs.m_20185_(), cs.m_20186_(), cs.m_20189_(), cs.m_146908_(), cs.m_146909_());
                sk.m_6518_(sl, sl.m_6436_(sk.m_20183_()), MobSpawnType.CONVERSION, null, null);
                sl.m_7967_(sk);
            }

            cs.m_146870_();
        }
    }
}
