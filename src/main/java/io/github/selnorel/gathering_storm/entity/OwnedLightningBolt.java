/*
 * Runs a lightning bolt whose tick is its own, with owners who are spared and targets whose deaths
 * chain further storms. The first tick plays sounds on one side, and on the other it powers a
 * class_5554 block, walks through nearby class_5955 blocks and emits a game event. The life
 * counter then drives repeated flashes until flashes runs out and the bolt removes itself. While
 * life is at or above zero, each tick damages nearby entities through thunderHit unless visualOnly
 * is set, and replaces matching item entities with ELECTRIZED_REAGENT stacks. Owners and targets
 * are filled through addOwner and addTarget before the bolt is added to the level.
 */
package io.github.selnorel.gathering_storm.entity;

import com.google.common.collect.Sets;

import io.github.selnorel.gathering_storm.CommonClass;
import io.github.selnorel.gathering_storm.item.ThunderlanceItem;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_1264;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5554;
import net.minecraft.class_5712;
import net.minecraft.class_5955;

public class OwnedLightningBolt extends class_1538 {
    /**
     * Left at 0 unless setAmplifier is called. Amplifiers 0 and 1 both add no bonus damage.
     */
    private int amplifier = 0;
    /**
     * Starting at 2 marks the first tick, the only one that runs the sound and block effects.
     * Later flashes restart at 1, so they skip those effects.
     */
    private int life = 2;
    /**
     * Counts the flashes still to come after the current one. The bolt removes itself once life
     * drops below zero with this at 0.
     */
    private int flashes;
    private boolean visualOnly;
    /**
     * Collects every entity struck over all flashes. It feeds method_37221 and keeps those
     * entities out of the unstruck report.
     */
    private final Set<class_1297> hitEntities = Sets.newHashSet();
    /**
     * Entities in this set are never damaged by this bolt. Its first iterated element is the one
     * credited when thunderHit chains.
     */
    private final Set<class_1297> owners = Sets.newHashSet();
    private final Set<class_1297> targets = Sets.newHashSet();

    public OwnedLightningBolt(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
        this.flashes = this.field_5974.method_43048(3) + 1;
    }

    public void method_29498(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public void setAmplifier(int amplifier) {
        this.amplifier = amplifier;
    }

    /**
     * Filters by method_5805 when called, so entities that have since stopped qualifying drop out.
     */
    public Stream<class_1297> method_37221() {
        return this.hitEntities.stream().filter(class_1297::method_5805);
    }

    public Stream<class_1297> getOwners() {
        return this.owners.stream().filter(class_1297::method_5805);
    }

    /**
     * Trace with one reflash: tick 1 has life 2, so it runs the effects and strikes at life 1.
     * Tick 2 strikes at life 0. On later ticks life is -1, -2 and so on, and each tick compares it
     * against -nextInt(10). A reflash happens once life falls below that, which grows likelier as
     * life sinks. It then sets life to 1 and strikes again.
     */
    public void method_5773() {
        this.method_5670();
        if (this.life == 2) {
            if (this.method_37908().method_8608()) {
                this.method_37908().method_8486(this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14865, class_3419.field_15252, 0.1F, 0.8F + this.field_5974.method_43057() * 0.2F, false);
                this.method_37908().method_8486(this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14956, class_3419.field_15252, 0.8F, 0.5F + this.field_5974.method_43057() * 0.2F, false);
            } else {
                this.powerLightningRod();
                clearCopperOnLightningStrike(this.method_37908(), this.getStrikePosition());
                this.method_32876(class_5712.field_28152);
            }
        }

        --this.life;
        // Removal and reflash are only decided after the decrement, so the strike block below
        // still sees a life reset to 1 in the same tick.
        if (this.life < 0) {
            if (this.flashes == 0) {
                if (this.method_37908() instanceof class_3218) {
                    // The report box reaches 15 blocks out and up to 21 above, wider than the
                    // strike box. It lists entities passing method_5805 that this bolt never hit.
                    List<class_1297> unstruckEntities = this.method_37908().method_8333(this, new class_238(this.method_23317() - 15.0D, this.method_23318() - 15.0D, this.method_23321() - 15.0D, this.method_23317() + 15.0D, this.method_23318() + 6.0D + 15.0D, this.method_23321() + 15.0D), (nearby) -> nearby.method_5805() && !this.hitEntities.contains(nearby));
                    // Only players for whom method_5739(this) is below 256 receive the report.
                    for (class_3222 serverplayer : ((class_3218) this.method_37908()).method_18766((player) -> player.method_5739(this) < 256.0F)) {
                        class_174.field_33871.method_37240(serverplayer, this, unstruckEntities);
                    }
                }

                this.method_31472();
            } else if (this.life < -this.field_5974.method_43048(10)) {
                --this.flashes;
                this.life = 1;
                this.field_7186 = this.field_5974.method_43055();
            }
        }

        if (this.life >= 0) {
            if (!this.visualOnly) {
                // The box spans 3 blocks around the bolt and from 3 below to 9 above it. Because
                // already-hit entities are not excluded, anything that stays inside is hit on
                // every tick with life at 0 or more, twice per flash.
                List<class_1297> struckEntities = this.method_37908().method_8333(this, new class_238(this.method_23317() - 3.0D, this.method_23318() - 3.0D, this.method_23321() - 3.0D, this.method_23317() + 3.0D, this.method_23318() + 6.0D + 3.0D, this.method_23321() + 3.0D), (nearby) -> nearby.method_5805() && !this.owners.contains(nearby));
                for (class_1297 hitEntity : struckEntities) {
                    thunderHit(hitEntity, this.amplifier);
                }
                this.hitEntities.addAll(struckEntities);
                // Without a method_35052 result there is no one to report the struck entities to,
                // so that report is skipped while the damage still applies.
                if (this.method_35052() != null) {
                    class_174.field_1202.method_8803(this.method_35052(), struckEntities);
                }
            }
            // This runs even for visual-only bolts. Each item entity whose stack matches
            // class_1802.field_8601 is replaced at its position by a stack of the same count, then
            // removed.
            List<class_1297> glowstoneItemEntities = this.method_37908().method_8333(this, new class_238(this.method_23317() - 3.0D, this.method_23318() - 3.0D, this.method_23321() - 3.0D, this.method_23317() + 3.0D, this.method_23318() + 6.0D + 3.0D, this.method_23321() + 3.0D), (entity) -> entity instanceof class_1542 itemEntity && itemEntity.method_6983().method_31574(class_1802.field_8601));
            for (class_1297 itemEntity : glowstoneItemEntities) {
                int count = ((class_1542) itemEntity).method_6983().method_7947();
                System.out.println(count);
                class_243 pos = itemEntity.method_19538();
                class_1264.method_5449(this.method_37908(), pos.field_1352, pos.field_1351, pos.field_1350, new class_1799(CommonClass.ELECTRIZED_REAGENT, count));
                itemEntity.method_5650(class_1297.class_5529.field_26999);
            }
        }

    }

    /**
     * Damage is 10 plus 1.5 for each amplifier level above 1, so amplifier 3 deals 13 and
     * amplifiers 0 and 1 deal 10.
     */
    public void thunderHit(class_1297 hitEntity, int amplifier) {
        hitEntity.method_20803(hitEntity.method_20802() + 1);
        // The fixed value is only applied when the increment lands exactly on zero, that is when
        // the counter was -1.
        if (hitEntity.method_20802() == 0) {
            hitEntity.method_5639(8.0F);
        }

        float amplifierDamage = 1.5F * Math.max(0, amplifier - 1);

        hitEntity.method_5643(this.method_48923().method_48809(), 10.0F + amplifierDamage);
        // Targets are added only together with an owner in summonLightning, so owners is expected
        // to be non-empty here. Chaining needs the owner and the target to both be class_1309, and
        // the target's method_29504 to be true after the damage.
        if (targets.contains(hitEntity)) {
            if (owners.iterator().next() instanceof class_1309 owner && hitEntity instanceof class_1309 livingEntity) {
                if (livingEntity.method_29504())
                    ThunderlanceItem.chainGatheringStorm(owner, livingEntity.method_19538(), amplifier);
            }
        }
    }

    public void addOwner(class_1297 entity) {
        owners.add(entity);
    }

    public void addTarget(class_1297 entity) {
        targets.add(entity);
    }


    /**
     * Acts only when the block at the strike position matches class_2246.field_27171.
     */
    private void powerLightningRod() {
        class_2338 strikePos = this.getStrikePosition();
        class_2680 state = this.method_37908().method_8320(strikePos);
        if (state.method_27852(class_2246.field_27171)) {
            ((class_5554) state.method_26204()).method_31648(state, this.method_37908(), strikePos);
        }

    }

    private class_2338 getStrikePosition() {
        class_243 position = this.method_19538();
        // Subtracting 1.0E-6 before flooring picks the block underneath a bolt standing exactly on
        // a surface. At y = 64.0 the result is 63, not 64.
        return new class_2338(class_3532.method_15357(position.field_1352), class_3532.method_15357(position.field_1351 - 1.0E-6), class_3532.method_15357(position.field_1350));
    }

    private static void clearCopperOnLightningStrike(class_1937 level, class_2338 pos) {
        class_2680 stateAbove = level.method_8320(pos);
        class_2338 strikePos;
        class_2680 state;
        // When the struck block is class_2246.field_27171, the block it sits against is treated as
        // the one hit, found through its class_5554.field_10927 value reversed by method_10153.
        if (stateAbove.method_27852(class_2246.field_27171)) {
            strikePos = pos.method_10093(stateAbove.method_11654(class_5554.field_10927).method_10153());
            state = level.method_8320(strikePos);
        } else {
            strikePos = pos;
            state = stateAbove;
        }

        if (state.method_26204() instanceof class_5955) {
            level.method_8501(strikePos, class_5955.method_34738(level.method_8320(strikePos)));
            // Starting the mutable position at pos is harmless, because each walk resets it to
            // strikePos before stepping.
            class_2338.class_2339 mutableStrikePos = pos.method_25503();
            int walks = level.field_9229.method_43048(3) + 3;

            for (int walk = 0; walk < walks; ++walk) {
                int steps = level.field_9229.method_43048(8) + 1;
                randomWalkCleaningCopper(level, strikePos, mutableStrikePos, steps);
            }

        }
    }

    /**
     * Each walk starts over at startPos and stops early once a step finds no class_5955 block in
     * reach.
     */
    private static void randomWalkCleaningCopper(class_1937 level, class_2338 startPos, class_2338.class_2339 currentPos, int iterations) {
        currentPos.method_10101(startPos);

        for (int i = 0; i < iterations; ++i) {
            Optional<class_2338> optional = randomStepCleaningCopper(level, currentPos);
            if (!optional.isPresent()) {
                break;
            }

            currentPos.method_10101(optional.get());
        }

    }

    /**
     * Tries up to 10 random positions within 1 block and takes the first class_5955 block. The
     * event and the returned position occur even when method_34735 yields nothing, so walks can
     * continue through blocks that are not changed.
     */
    private static Optional<class_2338> randomStepCleaningCopper(class_1937 level, class_2338 pos) {
        for (class_2338 blockpos : class_2338.method_34848(level.field_9229, 10, pos, 1)) {
            class_2680 state = level.method_8320(blockpos);
            if (state.method_26204() instanceof class_5955) {
                class_5955.method_34735(state).ifPresent((previous) -> {
                    level.method_8501(blockpos, previous);
                });
                level.method_20290(3002, blockpos, -1);
                return Optional.of(blockpos);
            }
        }

        return Optional.empty();
    }
}
