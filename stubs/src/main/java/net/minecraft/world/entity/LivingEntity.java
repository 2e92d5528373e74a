// Stand-in for Minecraft's LivingEntity: health, effects, randomness, and hurt() as the host deals damage.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final RandomSource random = new RandomSource();
    public final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();
    public float health = 20f;
    public LivingEntity lastAttacker;
    public int hurtCount;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * Posts the event and then takes off the full amount, ignoring cancellation, armor and
     * invulnerability, all of which Minecraft applies.
     */
    public void hurt(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        health = Math.max(0f, health - amount);
        if (source.m_7639_() instanceof LivingEntity attacker) lastAttacker = attacker;
        hurtCount++;
        if (health == 0f) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Fixed at 20; Minecraft reads the max-health attribute.
     */
    public float m_21233_() {
        return 20f;
    }

    public void m_5634_(float amount) {
        health = Math.min(m_21233_(), health + amount);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public RandomSource m_217043_() {
        return random;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0f;
    }
}
