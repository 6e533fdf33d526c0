/*
 * Exercises thunderlance use on the server through the started game. It covers charging by holding
 * use, timed pulses that mark and strike nearby entities with the Gathering Storm effect, and how
 * lance colour and the hand used choose targets. It also covers the Sky Monarch, Thunderstorm,
 * Lightning Bolt and Conductive enchantments, melee hits that raise a mark, kills that pass a mark
 * on, tooltips and enchantment lookups. Exact tick counts matter throughout, because each pulse
 * and expiry is checked on a specific server tick.
 */
package io.github.selnorel.gathering_storm;

import static io.github.selnorel.gathering_storm.Started.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.selnorel.gathering_storm.enchantment.EnchantmentUtils;
import io.github.selnorel.gathering_storm.entity.OwnedLightningBolt;
import io.github.selnorel.gathering_storm.item.ThunderlanceItem;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.impl.Game;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** A player right-clicks, holds, releases and hits with a thunderlance. */
class LanceJobsTest {
    /**
     * Not final: firstMarked, hit and killMarked replace it with a fresh world on each call, and
     * level() follows it. The player field stays in the world it was first added to.
     */
    private Game game = Started.game();
    private final class_3222 player = game.addPlayer(0, 64, 0);

    private class_1937 level() {
        return game.server.overworld;
    }

    private static class_1799 lance(class_1792 lance) {
        return new class_1799(lance, 1);
    }

    /**
     * Puts the stack in the main hand, starts using it, then runs exactly that many server ticks.
     */
    private void charge(class_1799 stack, int ticks) {
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        player.useItem(class_1268.MAIN_HAND);
        ticks(game, ticks);
    }

    @Test
    void rightClickStartsChargingAndSkyMonarchLifts() {
        player.setStackInHand(class_1268.MAIN_HAND, lance(CommonClass.CERULEAN_THUNDERLANCE));
        player.useItem(class_1268.MAIN_HAND);
        // A plain lance starts charging but gives no field_5902 effect.
        assertTrue(player.isUsingItem());
        assertFalse(player.method_6059(class_1294.field_5902));

        player.setStackInHand(class_1268.MAIN_HAND, enchanted(lance(CommonClass.CERULEAN_THUNDERLANCE), CommonClass.SKY_MONARCH, 1));
        player.useItem(class_1268.MAIN_HAND);
        // With Sky Monarch 1, the same use gives field_5902 for 10 ticks and sets an upward
        // velocity of 0.5.
        assertEquals(10, player.method_6112(class_1294.field_5902).method_5584());
        assertEquals(new class_243(0, 0.5, 0), player.getVelocity());
    }

    @Test
    void chargingMarksAndStrikesTheNearestEntityAfterTheWarmUp() {
        // The pig at x 2 is nearest to the player at the origin; the others stand at -6 and -7.
        Mob pig = mob(level(), class_1299.PIG, 2);
        List<Mob> others = List.of(mob(level(), class_1299.PIG, -6), mob(level(), class_1299.PIG, -7));
        charge(lance(CommonClass.CERULEAN_THUNDERLANCE), 40);
        // After 40 ticks of charging, nothing is marked yet; the 41st tick is the first pulse.
        assertEquals(-1, amplifier(pig));
        ticks(game, 1);
        assertEquals(1, amplifier(pig));
        // 300 ticks, less the tick it was marked in.
        assertEquals(299, pig.method_6112(CommonClass.GATHERING_STORM_EFFECT).method_5584());
        // The pulse's bolt is spawned exactly at the marked pig's position.
        assertEquals(pig.method_19538(), bolts(level()).get(0).method_19538());
        ticks(game, 1);
        // The bolt hits on the following tick; the player holding the lance keeps full health.
        assertEquals(10, pig.getHealth());
        assertEquals(20, player.getHealth());
        // The next pulse, 20 ticks on, marks one more (the bolt may meanwhile kill the pig and chain).
        ticks(game, 18);
        // Counted just before the next pulse, because the bolt may already have chained marks onto
        // these pigs.
        long marked = others.stream().filter(mob -> amplifier(mob) > 0).count();
        ticks(game, 1);
        // The second pulse lands on tick 61, which is 41 + 20, and adds exactly one mark.
        assertEquals(marked + 1, others.stream().filter(mob -> amplifier(mob) > 0).count());
    }

    @Test
    void thunderstormHalvesTheWarmUpAndTheMark() {
        Mob pig = mob(level(), class_1299.PIG, 2);
        charge(enchanted(lance(CommonClass.CERULEAN_THUNDERLANCE), CommonClass.THUNDERSTORM, 1), 20);
        // Thunderstorm 1 cuts the warm-up from 40 ticks to 20. The mark then lasts 100 ticks (99
        // read after its first tick) instead of 300.
        assertEquals(-1, amplifier(pig));
        ticks(game, 1);
        assertEquals(99, pig.method_6112(CommonClass.GATHERING_STORM_EFFECT).method_5584());
    }

    /** Which of a pig (2 blocks away), another player (3) and a zombie (4) the first pulse marks. */
    private class_1309 firstMarked(class_1799 mainHand, class_1799 offHand, class_1268 used) {
        game = Started.game();
        // Candidates stand at 2, 3 and 4 blocks; the holder is added after them at the origin.
        List<class_1309> candidates = List.of(mob(level(), class_1299.PIG, 2), spawn(new class_3222(level()), 3, 64, 0), mob(level(), class_1299.ZOMBIE, 4));
        class_3222 holder = game.addPlayer(0, 64, 0);
        holder.setStackInHand(class_1268.MAIN_HAND, mainHand);
        holder.setStackInHand(class_1268.OFF_HAND, offHand);
        holder.useItem(used);
        // 41 ticks reaches the first pulse and nothing later.
        ticks(game, 41);
        // Only amplifier exactly 1 counts as first marked; returns null if nobody was marked.
        return candidates.stream().filter(entity -> amplifier(entity) == 1).findFirst().orElse(null);
    }

    @Test
    void lanceColourDecidesWhoIsMarked() {
        // Cerulean takes the nearest entity (the pig), verdant takes the player and crimson takes
        // the zombie.
        assertEquals(class_1299.PIG, firstMarked(lance(CommonClass.CERULEAN_THUNDERLANCE), class_1799.EMPTY, class_1268.MAIN_HAND).getType());
        assertEquals(class_1299.PLAYER, firstMarked(lance(CommonClass.VERDANT_THUNDERLANCE), class_1799.EMPTY, class_1268.MAIN_HAND).getType());
        assertEquals(class_1299.ZOMBIE, firstMarked(lance(CommonClass.CRIMSON_THUNDERLANCE), class_1799.EMPTY, class_1268.MAIN_HAND).getType());
        // A crimson lance used from the off hand, with the main hand empty, still picks the
        // zombie.
        assertEquals(class_1299.ZOMBIE, firstMarked(class_1799.EMPTY, lance(CommonClass.CRIMSON_THUNDERLANCE), class_1268.OFF_HAND).getType());
        // With a class_1802.field_8477 stack in the main hand and the crimson lance used from the
        // off hand, the pig is expected, as with cerulean.
        assertEquals(class_1299.PIG, firstMarked(new class_1799(class_1802.field_8477, 1), lance(CommonClass.CRIMSON_THUNDERLANCE), class_1268.OFF_HAND).getType());
    }

    @Test
    void chargingStrikesAndUnmarksEveryEntityAboveAmplifierThree() {
        Mob four = mob(level(), class_1299.ZOMBIE, 2);
        Mob five = mob(level(), class_1299.ZOMBIE, 3);
        Mob three = mob(level(), class_1299.ZOMBIE, 4);
        mark(four, 200, 4);
        mark(five, 200, 5);
        mark(three, 200, 3);
        // A single tick of charging is enough: the marks at 4 and 5 are struck and cleared, and
        // the mark at 3 stays.
        charge(lance(CommonClass.CERULEAN_THUNDERLANCE), 1);
        assertEquals(-1, amplifier(four));
        assertEquals(-1, amplifier(five));
        assertEquals(3, amplifier(three));
        assertEquals(Set.of(four.method_19538(), five.method_19538()), Set.copyOf(bolts(level()).stream().map(OwnedLightningBolt::method_19538).toList()));
    }

    @Test
    void skyMonarchLevitatesThenSlowsTheFallAndSparks() {
        charge(enchanted(lance(CommonClass.CERULEAN_THUNDERLANCE), CommonClass.SKY_MONARCH, 1), 81);
        assertTrue(player.method_6059(class_1294.field_5902));
        assertFalse(player.method_6059(class_1294.field_5906));
        // Nine particles sent by tick 81; the field_5906 effect starts on tick 82.
        assertEquals(9, particles(level()));
        ticks(game, 1);
        assertTrue(player.method_6059(class_1294.field_5906));

        player.releaseUsingItem();
        // Releasing in the air gives field_5906 for 40 ticks and sets velocity to (0, -2, 0).
        assertEquals(40, player.method_6112(class_1294.field_5906).method_5584());
        assertEquals(new class_243(0, -2, 0), player.getVelocity());
    }

    @Test
    void releasingOnTheGroundGivesNoSlowFall() {
        // Standing on ground makes the release skip field_5906, so the velocity keeps the 0.5 lift
        // from starting to use.
        player.setOnGround(true);
        charge(enchanted(lance(CommonClass.CERULEAN_THUNDERLANCE), CommonClass.SKY_MONARCH, 1), 5);
        player.releaseUsingItem();
        assertFalse(player.method_6059(class_1294.field_5906));
        assertEquals(new class_243(0, 0.5, 0), player.getVelocity());
    }

    @Test
    void lightningBoltEnchantmentGivesSpeedWhileCharging() {
        charge(enchanted(lance(CommonClass.CERULEAN_THUNDERLANCE), CommonClass.LIGHTNING_BOLT, 1), 30);
        // Lightning Bolt 1 gives field_5904 at amplifier 20 while charging; release removes it.
        assertEquals(20, player.method_6112(class_1294.field_5904).method_5578());
        player.releaseUsingItem();
        assertFalse(player.method_6059(class_1294.field_5904));
    }

    /** The target's amplifier after one hit, and whether a bolt was called. */
    private String hit(int amplifier, int conductive) {
        game = Started.game();
        class_3222 attacker = game.addPlayer(0, 64, 0);
        // The lance carries Conductive at the given level, 0 included.
        attacker.setStackInHand(class_1268.MAIN_HAND, enchanted(lance(CommonClass.CERULEAN_THUNDERLANCE), CommonClass.CONDUCTIVE, conductive));
        Mob target = mob(level(), class_1299.ZOMBIE, 1);
        mark(target, 100, amplifier);
        attacker.attack(target);
        class_1293 effect = target.method_6112(CommonClass.GATHERING_STORM_EFFECT);
        return effect.method_5578() + "/" + effect.method_5584() + (bolts(level()).isEmpty() ? "" : " bolt");
    }

    @Test
    void hitsRaiseTheAmplifierAndStrikeOnEveryThirdStep() {
        // Amplifier 2 becomes 3 with no bolt, and 3 becomes 4 with a bolt. Amplifier 0 stays at 0,
        // and with Conductive 2, amplifier 1 becomes 2 and its duration grows from 100 to 120.
        assertEquals("3/100", hit(2, 0));
        assertEquals("4/100 bolt", hit(3, 0));
        assertEquals("0/100", hit(0, 0));
        assertEquals("2/120", hit(1, 2));

        game = Started.game();
        class_3222 attacker = game.addPlayer(0, 64, 0);
        Mob target = mob(level(), class_1299.ZOMBIE, 1);
        // Called directly on an unmarked target, arguments 5 and 3 leave amplifier 8 and exactly
        // one bolt.
        ThunderlanceItem.increaseEffectAmp(target, attacker, 5, 3, 100);
        assertEquals(8, amplifier(target));
        assertEquals(1, bolts(level()).size());
    }

    /** Kills a target marked at the amplifier; returns the amplifiers of the mobs around afterwards. */
    private List<Integer> killMarked(int amplifier, int... marks) {
        game = Started.game();
        class_3222 attacker = game.addPlayer(0, 64, 0);
        attacker.setStackInHand(class_1268.MAIN_HAND, lance(CommonClass.CERULEAN_THUNDERLANCE));
        Mob target = mob(level(), class_1299.ZOMBIE, 1);
        // The 15 damage taken beforehand makes the attack below a kill.
        target.method_5643(new class_1282("test"), 15);
        target.field_6008 = 0;
        mark(target, 100, amplifier);
        List<Mob> around = new java.util.ArrayList<>();
        for (int i = 0; i < marks.length; i++) {
            // The surrounding pigs stand at x 2, 3, 4 and so on, so earlier entries are nearer the
            // target at 1; a mark of 0 leaves a pig unmarked.
            Mob mob = mob(level(), class_1299.PIG, 2 + i);
            if (marks[i] > 0) {
                mark(mob, 100, marks[i]);
            }
            around.add(mob);
        }
        attacker.attack(target);
        assertTrue(target.method_29504());
        return around.stream().map(Started::amplifier).toList();
    }

    @Test
    void aKillSplitsItsAmplifierAmongTheNearestMarked() {
        // A kill at amplifier 5 lifts the nearer marked pig from 1 to 4 and marks the unmarked one
        // at 3.
        assertEquals(List.of(4, 3), killMarked(5, 1, 0));
        // Counts the particles sent in the world killMarked just built, because level() follows
        // the replaced game.
        assertEquals(16, particles(level()));
        // A kill at amplifier 2 with three pigs marked 1 gives 2, 2, 1: the nearest two gain one
        // each.
        assertEquals(List.of(2, 2, 1), killMarked(2, 1, 1, 1));
        assertEquals(List.of(), bolts(level()));
    }

    @Test
    void tooltipsShowTheirGrayItalicLineAboveTheDefaultOnes() {
        for (class_1792 item : List.of(CommonClass.CERULEAN_THUNDERLANCE, CommonClass.VERDANT_THUNDERLANCE, CommonClass.CRIMSON_THUNDERLANCE, CommonClass.ELECTRIZED_REAGENT, CommonClass.WOOL_SCRAPS)) {
            List<class_2561> tooltip = enchanted(new class_1799(item, 1), CommonClass.CONDUCTIVE, 1).getTooltip();
            // Index 1 is the line right after the item name; it must read the item's ".tooltips"
            // translation with both expected formattings.
            class_5250 line = (class_5250) tooltip.get(1);
            assertEquals(class_2561.LANGUAGE.get(item.method_7876() + ".tooltips"), line.getString());
            assertEquals(Set.of(class_124.field_1080, class_124.field_1056), line.formatting());
            // The enchantment line comes after the custom line.
            assertEquals("Conductive", tooltip.get(2).getString());
        }
        // Electrized gold shows only its name.
        assertEquals(1, new class_1799(CommonClass.ELECTRIZED_GOLD, 1).getTooltip().size());
    }

    @Test
    void enchantmentLevelsAreReadThroughTheRegistry() {
        class_1799 stack = lance(CommonClass.CRIMSON_THUNDERLANCE);
        // Every enchantment level on an unenchanted stack sums to 0.
        assertEquals(0, EnchantmentUtils.getSkyMonarchLevel(stack, level()) + EnchantmentUtils.getLightningBoltLevel(stack, level())
                + EnchantmentUtils.getConductiveLevel(stack, level()) + EnchantmentUtils.getThunderstormLevel(stack, level()));
        enchanted(stack, CommonClass.CONDUCTIVE, 3);
        assertEquals(3, EnchantmentUtils.getConductiveLevel(stack, level()));
        assertTrue(EnchantmentUtils.hasConductive(stack, level()));
        assertFalse(EnchantmentUtils.hasThunderstorm(stack, level()));
        class_5321<class_1887> unknown = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("gathering_storm", "unknown"));
        // Looking up an enchantment key that is not registered throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> class_5455.INSTANCE.method_30530(class_7924.field_41265).method_40290(unknown));
    }
}
