package com.solrefen.cakey;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Single source of truth for every tunable value in the mod.
 *
 * Everything is grouped into sub-categories so the generated TOML file is easy
 * to navigate:
 *
 *   do_you_like_solrefen_cakey_owo-common.toml
 *     ├── [Solrefen Behavior]
 *     ├── [Pack Behavior]
 *     ├── [Combat Retreat]
 *     ├── [Idle Patrol]
 *     └── [Dolphin Swim Buff]
 */
public class SolrefenCakeyConfig {

    /**
     * Assigned only at the end of the static block, after every value is defined; the static
     * finals above are filled in by that same block, so they must not be read before class
     * initialisation completes.
     */
    public static final ForgeConfigSpec SPEC;

    // ------------------------------------------------------------------
    // [Solrefen Behavior]
    // ------------------------------------------------------------------

    /**
     * When true, tamed Solrefen does not teleport to its owner.
     * Default: true (disabled).
     */
    public static final ForgeConfigSpec.BooleanValue DISABLE_SOLREFEN_TELEPORT;

    // ------------------------------------------------------------------
    // [Pack Behavior]
    // ------------------------------------------------------------------

    /**
     * Whether tamed Sharkys coordinate when one of them is hurt.
     * When a monster damages a tamed Solrefen, all other tamed Sharkys within
     * {@link #PACK_RALLY_RANGE} blocks immediately switch to attacking the
     * same monster.
     * Default: true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_PACK_BEHAVIOR;

    /**
     * Block radius in which pack-mates are alerted when one Solrefen is attacked.
     * Default: 20.0
     */
    public static final ForgeConfigSpec.DoubleValue PACK_RALLY_RANGE;

    // ------------------------------------------------------------------
    // [Combat Retreat]
    // ------------------------------------------------------------------

    /**
     * Whether a Solrefen will retreat toward its owner when its health drops
     * critically low (and beg for food).  It re-engages once healed above a
     * threshold 15% above the retreat trigger.
     * Default: true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_RETREAT;

    /**
     * Fraction of max health below which Solrefen disengages and flees to its
     * owner.  Allowed range is 0.05–0.9 (e.g. 0.25 = 25% health).
     * Re-engages at (retreatHealthThreshold + 0.15), or at full health if lower.
     * Default: 0.25
     */
    public static final ForgeConfigSpec.DoubleValue RETREAT_HEALTH_THRESHOLD;

    /**
     * HP restored when a begging Solrefen picks up and eats a dropped food item.
     * Feeding it directly by hand always works regardless of this value (base
     * mod behaviour).
     * Default: 4.0
     */
    public static final ForgeConfigSpec.DoubleValue HEAL_PER_FOOD;

    // ------------------------------------------------------------------
    // [Idle Patrol]
    // ------------------------------------------------------------------

    /**
     * When a tamed Solrefen has no target, it will drift toward a random water
     * tile within this radius of its owner rather than just sitting still.
     * Default: 24.0
     */
    public static final ForgeConfigSpec.DoubleValue PATROL_RADIUS;

    // ------------------------------------------------------------------
    // [Dolphin Swim Buff]
    // ------------------------------------------------------------------

    /**
     * When swimming together with a tamed Solrefen, the owner receives
     * Dolphin's Grace and Water Breathing.
     * Default: true.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_DOLPHIN_EFFECT;

    // ------------------------------------------------------------------
    // Builder
    // ------------------------------------------------------------------

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static {
        // Each push opens a TOML section named by the string and must be matched by a pop before
        // the next section, or later keys nest inside this one.
        BUILDER.push("Solrefen Behavior");
        DISABLE_SOLREFEN_TELEPORT = BUILDER
                .comment("Disable tamed Solrefen teleporting to owner. Default: true (disabled).")
                .define("disableSolrefenTeleport", true);
        // Closes "Solrefen Behavior" so "Pack Behavior" is a sibling section rather than a child.
        BUILDER.pop();

        BUILDER.push("Pack Behavior");
        ENABLE_PACK_BEHAVIOR = BUILDER
                .comment("When a tamed Solrefen is hurt by a valid monster, nearby tamed Sharkys",
                         "automatically join the fight. Default: true.")
                .define("enablePackBehavior", true);
        // Values outside 1.0–64.0 in the file are corrected by Forge to the nearest valid value;
        // the default 20.0 sits inside that range.
        PACK_RALLY_RANGE = BUILDER
                .comment("Block radius in which pack-mates are alerted when one Solrefen is attacked.",
                         "Default: 20.0")
                .defineInRange("packRallyRange", 20.0, 1.0, 64.0);
        BUILDER.pop();

        BUILDER.push("Combat Retreat");
        ENABLE_RETREAT = BUILDER
                .comment("Allow tamed Solrefen to retreat to its owner when health is critically low",
                         "and beg for food there. It re-engages once health recovers. Default: true.")
                .define("enableRetreat", true);
        // threshold + 0.15 can reach 1.05, so the re-engage point is capped at full health; with 0.25
        // the Solrefen retreats below 25% health and resumes fighting at 40%.
        RETREAT_HEALTH_THRESHOLD = BUILDER
                .comment("HP fraction (0.0\u0e42\u20ac\u201c1.0) below which Solrefen retreats to its owner.",
                         "Re-engages at threshold + 15 % (at most full health). Default: 0.25")
                .defineInRange("retreatHealthThreshold", 0.25, 0.05, 0.90);
        // Read as a double and narrowed to float when healing; 4.0 restores four health points,
        // and the 1.0–20.0 bounds keep every pickup useful but capped.
        HEAL_PER_FOOD = BUILDER
                .comment("HP restored when a begging Solrefen picks up and eats a dropped food item.",
                         "(Feeding it directly by hand always works too, via the base mod.)",
                         "Default: 4.0")
                .defineInRange("healPerFood", 4.0, 1.0, 20.0);
        BUILDER.pop();

        BUILDER.push("Idle Patrol");
        // The lower bound of 8.0 keeps the radius well above the 3-block minimum offset used when
        // picking patrol spots, so the random distance term never goes negative.
        PATROL_RADIUS = BUILDER
                .comment("Block radius around the owner that an idle tamed Solrefen will",
                         "swim/patrol within. Default: 24.0")
                .defineInRange("patrolRadius", 24.0, 8.0, 64.0);
        BUILDER.pop();

        BUILDER.push("Dolphin Swim Buff");
        ENABLE_DOLPHIN_EFFECT = BUILDER
                .comment("Grant the owner Dolphin's Grace + Water Breathing while swimming",
                         "together with their tamed Solrefen, same as vanilla dolphins do.",
                         "Default: true.")
                .define("enableDolphinEffect", true);
        BUILDER.pop();

        // Built last because the spec captures every value defined so far; anything defined after
        // this call would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
