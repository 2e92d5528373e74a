/*
 * Checks behaviour the mod adds to base-mod code. A tamed sharky's FollowOwnerGoal skips the jump
 * to a distant owner while the teleport-disable option is on. The shark models give their tail
 * parts and ears a lag that builds as the body turns: each model test poses one entity ten degrees
 * further round on each of three frames, runs m_6973_ after every pose, and then reads what the
 * last call left.
 */
package com.solrefen.cakey;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.doyoulikesharksuwu.client.model.ModelFilebookSharkBase;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkBase;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkFBase;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkMaso;
import net.mcreator.doyoulikesharksuwu.client.model.ModelSharkin;
import net.mcreator.doyoulikesharksuwu.entity.SharkinEntity;
import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class MixinTest extends HostTest {
    // A steady 10-degree turn a frame from the second frame on: the tail lag eases -1.8, then -3.276 degrees.
    private static final double TAIL_LAG = Math.toRadians(-3.276);

    @Test
    void tamedSharkyDoesNotTeleportToAFarOwnerUnlessAllowed() {
        Player owner = add(new Player(level), 30, 60, 0);
        SharkyEntity sharky = tamed(owner, 0, 60, 0);
        TamableAnimal pet = add(pet(owner), 0, 60, 5);
        new FollowOwnerGoal(sharky).m_8037_();
        new FollowOwnerGoal(pet).m_8037_();
        // The plain pet goes through the same goal with the same owner and reaches the owner's x
        // of 30, so only the sharky is held back.
        assertEquals(0, sharky.m_20185_());
        assertEquals(30, pet.m_20185_());

        // Turning the option off (its default is true) lets a fresh goal move the sharky to x 30
        // as well.
        SolrefenCakeyConfig.DISABLE_SOLREFEN_TELEPORT.set(false);
        new FollowOwnerGoal(sharky).m_8037_();
        assertEquals(30, sharky.m_20185_());
    }

    @Test
    void sharkModelsTrailTheirTailsAndFlapTheirEarsOnATurn() {
        for (ModelSharkBase model : List.of(new ModelSharkBase(), new ModelSharkFBase(), new ModelSharkMaso(),
                new ModelFilebookSharkBase())) {
            SharkyEntity sharky = new SharkyEntity(level);
            for (int frame = 0; frame < 3; frame++) {
                sharky.m_7678_(0, 60, 0, 10f * frame, 0f);
                model.m_6973_(sharky, 0f, 1f, 0f, 0f, 0f);
            }
            String name = model.getClass().getSimpleName();
            // Tail takes 0.55 of the eased lag, about -1.80 degrees, and Tail4 takes the whole
            // -3.276.
            assertEquals(TAIL_LAG * 0.55, model.Tail.f_104204_, 1e-5, name);
            assertEquals(TAIL_LAG, model.Tail4.f_104204_, 1e-5, name);
            // Ear lag eases by a quarter a frame: -2.5, then -4.375 degrees, halved.
            assertEquals(Math.toRadians(-4.375 / 2) + Math.sin(0.5) * 0.05, model.ears2.f_104204_, 1e-5, name);
            // The f_104205_ of ears holds only the sin(0.5) term, so the turn plays no part in it.
            assertEquals(Math.sin(0.5) * 0.1, model.ears.f_104205_, 1e-5, name);
            assertEquals(-model.ears.f_104205_, model.ears2.f_104205_, name);
        }
    }

    @Test
    void sharkinModelTrailsItsTailOnATurn() {
        ModelSharkin model = new ModelSharkin();
        SharkinEntity sharkin = new SharkinEntity(level);
        for (int frame = 0; frame < 3; frame++) {
            sharkin.m_7678_(0, 60, 0, 10f * frame, 0f);
            model.m_6973_(sharkin, 0f, 1f, 0f, 0f, 0f);
        }
        // Sharkin eases the same way but gives bone2 a 0.78 share, about -2.56 degrees, and bone3
        // all of it.
        assertEquals(TAIL_LAG * 0.78, model.bone2.f_104204_, 1e-5);
        assertEquals(TAIL_LAG, model.bone3.f_104204_, 1e-5);
    }
}
