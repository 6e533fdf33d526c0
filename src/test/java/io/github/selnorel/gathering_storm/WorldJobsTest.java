/*
 * Drives world-side behaviour through server ticks of fresh worlds. It covers the chance that a
 * thunderstorm marks a player and the effect's sparks and ending bolt. It covers owned bolts:
 * their damage, owner immunity, dust conversion, rod and block changes, and kill chaining. It also
 * covers wool scraps used on a lightning rod. Random rolls are pinned by searching for a seed
 * whose first float falls in a chosen range.
 */
package io.github.selnorel.gathering_storm;

import static io.github.selnorel.gathering_storm.Started.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.selnorel.gathering_storm.effect.GatheringStormEffect;
import io.github.selnorel.gathering_storm.entity.OwnedLightningBolt;

import java.util.List;
import java.util.Random;

import net.fabricmc.loader.impl.Game;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The storm effect, weather, bolts and wool scraps, driven through the started host's server ticks. */
class WorldJobsTest {
    private final Game game = Started.game();
    private final class_3218 level = game.server.overworld;

    private static class_1799 armour(class_6880<String> material) {
        return new class_1799(new class_1738(material, new class_1792.class_1793()), 1);
    }

    /** Storm mark (duration) a player gets from one check at the age, its random's next roll in [low, high). */
    private static int stormCheck(boolean thundering, boolean roof, class_1799 armour, float low, float high, int age) {
        Game game = Started.game();
        game.server.overworld.setThundering(thundering);
        if (roof) {
            // The block at y 70 above the player covers the sky.
            game.server.overworld.method_8501(new class_2338(0, 70, 0), class_2246.STONE.defaultState());
        }
        class_3222 player = game.addPlayer(0.5, 64, 0.5);
        player.armor[2] = armour;
        // Set to age - 1 before the single tick below. An age of 20 gets a mark and 21 gets none.
        player.field_6012 = age - 1;
        long seed = 0;
        // Finds the smallest seed whose first java.util.Random float lies in [low, high).
        while (new Random(seed).nextFloat() < low || new Random(seed).nextFloat() >= high) {
            seed++;
        }
        player.method_59922().setSeed(seed);
        game.server.tick();
        class_1293 effect = player.method_6112(CommonClass.GATHERING_STORM_EFFECT);
        // Packs duration plus 1000 times the amplifier. For example, 300 means amplifier 0 for 300
        // ticks, and 200 means amplifier 0 for 200.
        return effect == null ? 0 : effect.method_5584() + 1000 * effect.method_5578();
    }

    @Test
    void thunderstormMarksAPlayerUnderOpenSky() {
        assertEquals(300, stormCheck(true, false, class_1799.EMPTY, 0, 1 / 60F, 20));
    }

    @Test
    void stormChanceAndDurationDependOnConductiveArmourSkyAndThunder() {
        // A roll in [1/60, 1/20) marks only a player wearing one of the three conductive
        // materials, for 200 ticks. A roll at or above 1/20 marks nobody. A roof, clear weather or
        // age 21 each prevent the mark.
        assertEquals(0, stormCheck(true, false, class_1799.EMPTY, 1 / 60F, 1 / 20F, 20));
        assertEquals(0, stormCheck(true, false, armour(class_1740.LEATHER), 1 / 60F, 1 / 20F, 20));
        for (class_6880<String> conductive : List.of(class_1740.field_7887, class_1740.field_7892, class_1740.field_21977)) {
            assertEquals(200, stormCheck(true, false, armour(conductive), 1 / 60F, 1 / 20F, 20));
        }
        assertEquals(0, stormCheck(true, false, armour(class_1740.field_7892), 1 / 20F, 1, 20));
        assertEquals(0, stormCheck(true, true, class_1799.EMPTY, 0, 1 / 60F, 20));
        assertEquals(0, stormCheck(false, false, class_1799.EMPTY, 0, 1 / 60F, 20));
        assertEquals(0, stormCheck(true, false, class_1799.EMPTY, 0, 1 / 60F, 21));
    }

    @Test
    void effectSparksEverySeventhTickAndEndsInABoltOnItsBearer() {
        Mob bearer = mob(level, class_1299.PIG, 0);
        // A 15-tick mark at amplifier 1 sends sparks on ticks 7 and 14.
        mark(bearer, 15, 1);
        ticks(game, 14);
        assertEquals(2, particles(level));
        for (class_1937.Sent spark : level.sent) {
            // The pig stands at the origin, so the horizontal length of each spark position is its
            // distance from the bearer: 0.7.
            assertEquals(0.7, Math.hypot(spark.pos().field_1352, spark.pos().field_1350), 1e-9);
        }
        assertTrue(bolts(level).isEmpty());
        ticks(game, 1);
        // On tick 15 the mark ends and a bolt appears on the bearer; its damage lands on tick 16.
        assertEquals(-1, amplifier(bearer));
        assertEquals(bearer.method_19538(), bolts(level).get(0).method_19538());
        ticks(game, 1);
        assertEquals(10, bearer.getHealth());
    }

    /** Where the bolt lands as an amplifier-0 mark runs out on a pig beside another at x, and both healths after. */
    private static String endingBolt(class_6880<String> armour, double x) {
        Game game = Started.game();
        Mob bearer = mob(game.server.overworld, class_1299.PIG, 0);
        Mob other = mob(game.server.overworld, class_1299.PIG, x);
        bearer.armor[0] = armour(armour);
        mark(bearer, 1, 0);
        // One tick for the 1-tick mark to end and one more for its bolt to strike.
        ticks(game, 2);
        class_243 bolt = bolts(game.server.overworld).get(0).method_19538();
        return (bolt.equals(bearer.method_19538()) ? "bearer " : bolt.equals(other.method_33571()) ? "other " : bolt + " ") + bearer.getHealth() + "/" + other.getHealth();
    }

    @Test
    void endingBoltGoesToTheBearerTheNearestEntityOrIsOnlyVisual() {
        // Wearing leather, the bolt goes to the other pig 5 blocks away. Wearing field_7887, the
        // bearer takes it. With the other pig 11 blocks away, the bolt lands on the bearer and
        // harms neither.
        assertEquals("other 20.0/10.0", endingBolt(class_1740.LEATHER, 5));
        assertEquals("bearer 10.0/20.0", endingBolt(class_1740.field_7887, 5));
        assertEquals("bearer 20.0/20.0", endingBolt(class_1740.LEATHER, 11));
    }

    /**
     * Places a bolt at z 0.5 with the given amplifier; a null owner leaves it without one.
     */
    private OwnedLightningBolt bolt(double x, double y, int amplifier, class_1297 owner) {
        OwnedLightningBolt bolt = spawn(CommonClass.OWNED_LIGHTNING_BOLT.method_5883(level), x, y, 0.5);
        bolt.setAmplifier(amplifier);
        if (owner != null) {
            bolt.addOwner(owner);
        }
        return bolt;
    }

    private class_1542 dust(double x) {
        return spawn(new class_1542(level, 0, 0, 0, new class_1799(class_1802.field_8601, 5)), x, 64, 0.5);
    }

    private long reagents() {
        // Counts dropped reagent stacks of exactly 5, the size of each dust stack, so a conversion
        // that keeps the count shows up as one.
        return level.entities().stream().filter(e -> e instanceof class_1542 item && item.method_6983().method_31574(CommonClass.ELECTRIZED_REAGENT) && item.method_6983().method_7947() == 5).count();
    }

    @Test
    void boltHitsAllButItsOwnersConvertsGlowstoneAndFlashesOut() {
        class_3222 owner = game.addPlayer(1, 64, 0.5);
        Mob mob = mob(level, class_1299.ZOMBIE, -1);
        class_1542 dust = dust(0);
        OwnedLightningBolt bolt = bolt(0.5, 64, 3, owner);
        game.server.tick();
        assertEquals(List.of(new class_1937.Sent("game_event", class_5712.field_28152, bolt.method_19538())), level.sent);
        // Amplifier 3 takes the zombie from 20 to 7 health. The owner at x 1 keeps 20, and its
        // method_20802 reads -1 against the zombie's 160.
        assertEquals(List.of(7F, 160F, 20F, -1F), List.of(mob.getHealth(), (float) mob.method_20802(), owner.getHealth(), (float) owner.method_20802()));
        assertTrue(dust.isRemoved());
        assertEquals(1, reagents());
        // Sixty more ticks remove the bolt, and the owner appears in the field_33871 trigger.
        ticks(game, 60);
        assertTrue(bolt.isRemoved());
        assertTrue(class_174.field_33871.triggered.contains(owner));
    }

    @Test
    void boltPlaysThunderAndImpactOnTheClient() {
        spawn(CommonClass.OWNED_LIGHTNING_BOLT.method_5883(game.client.world), 0, 64, 0);
        game.client.world.tick();
        assertEquals(List.of(class_3417.field_14865, class_3417.field_14956), game.client.world.sent.stream().map(class_1937.Sent::what).toList());
    }

    @Test
    void boltDamageGrowsWithAmplifier() {
        int[] amplifiers = {0, 1, 2, 5};
        // Amplifiers 0 and 1 both deal 10, and each level above 1 adds 1.5. For example, 5 gives
        // 10 + 4 * 1.5 = 16.
        float[] damage = {10, 10, 11.5F, 16};
        for (int i = 0; i < amplifiers.length; i++) {
            // Each mob and bolt pair sits 10 blocks from the next, one pair per server tick.
            Mob mob = mob(level, class_1299.ZOMBIE, 10 * i);
            bolt(10 * i, 64, amplifiers[i], null);
            game.server.tick();
            assertEquals(20 - damage[i], mob.getHealth(), 1e-6);
        }
    }

    @Test
    void boltPowersTheRodAndCleansTheCopperUnderIt() {
        class_2338 rod = new class_2338(0, 64, 0);
        level.method_8501(rod, class_2246.field_27171.defaultState().with(class_5554.field_10927, class_2350.UP));
        level.method_8501(new class_2338(0, 63, 0), class_2246.field_27116.defaultState());
        level.method_8501(new class_2338(5, 63, 0), class_2246.field_27117.defaultState());
        // One bolt lands just above the rod and one directly on the block at (5, 63, 0); both
        // blocks below end up as field_27119.
        bolt(0.5, 65, 1, null);
        bolt(5.5, 64, 1, null);
        game.server.tick();
        assertTrue(level.method_8320(rod).method_11654(class_5554.POWERED));
        assertTrue(level.method_8320(new class_2338(0, 63, 0)).method_27852(class_2246.field_27119));
        assertTrue(level.method_8320(new class_2338(5, 63, 0)).method_27852(class_2246.field_27119));
    }

    @Test
    void boltThatKillsATargetChainsTheStormFromItsOwner() {
        class_3222 owner = game.addPlayer(0, 64, 0);
        Mob target = mob(level, class_1299.ZOMBIE, 6);
        Mob bystander = mob(level, class_1299.PIG, -3);
        // The target at 6 is left at 5 health, so the bolt kills it and the storm chains to the
        // bystander at -3 with amplifier 2.
        target.method_5643(new class_1282("test"), 15);
        GatheringStormEffect.summonLightning(target, 1, owner);
        game.server.tick();
        assertTrue(target.method_29504());
        assertEquals(2, amplifier(bystander));
    }

    @Test
    void woolScrapsOnALightningRodMakeAVisualBoltAndCoolDown() {
        class_2338 rod = new class_2338(0, 64, 0);
        level.method_8501(rod, class_2246.field_27171.defaultState().with(class_5554.field_10927, class_2350.UP));
        class_3222 player = game.addPlayer(1.5, 64, 0.5);
        class_1799 scraps = new class_1799(CommonClass.WOOL_SCRAPS, 3);
        player.setStackInHand(class_1268.MAIN_HAND, scraps);
        class_1542 dust = dust(-1);
        // Using the scraps on the block below the rod consumes nothing.
        player.useItemOn(new class_2338(0, 63, 0), class_1268.MAIN_HAND);
        assertEquals(3, scraps.method_7947());
        player.useItemOn(rod, class_1268.MAIN_HAND);
        // The second use right after the first consumes nothing, so exactly one scrap and one bolt
        // are spent.
        player.useItemOn(rod, class_1268.MAIN_HAND);
        assertEquals(2, scraps.method_7947());
        assertEquals(1, bolts(level).size());
        game.server.tick();
        assertTrue(level.method_8320(rod).method_11654(class_5554.POWERED));
        assertTrue(dust.isRemoved());
        assertEquals(1, reagents());
        // The bolt from the scraps powers the rod and converts the dust, but leaves the player 1
        // block away unharmed.
        assertEquals(20, player.getHealth());
        ticks(game, 19);
        // Twenty ticks after the first use (1 + 19), the scraps work again.
        player.useItemOn(rod, class_1268.MAIN_HAND);
        assertEquals(1, scraps.method_7947());
    }
}
