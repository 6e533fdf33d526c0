/*
 * Ticks the custom effect on each entity that carries CommonClass.GATHERING_STORM_EFFECT and turns
 * its final tick into a lightning strike. While the level's field_9236 is false, method_5572 emits
 * a particle every seventh remaining tick and calls summonLightning once the remaining count is 1
 * or less. summonLightning builds an OwnedLightningBolt, chooses where it lands with
 * getNearestEntity, records owner and target, and adds it to the level. The getNNearest helpers
 * reuse getNearestEntity to collect up to n distinct entities, with or without the effect, within
 * 10 blocks.
 */
package io.github.selnorel.gathering_storm.effect;

import io.github.selnorel.gathering_storm.CommonClass;
import io.github.selnorel.gathering_storm.entity.OwnedLightningBolt;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4051;
import net.minecraft.class_4081;

public class GatheringStormEffect extends class_1291 {
    public GatheringStormEffect() {
        super(class_4081.field_18272, 0xFFFFFF);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        class_1937 level = entity.method_37908();

        if (!level.field_9236) {
            // The effect instance is dereferenced directly, so this relies on the entity still
            // carrying GATHERING_STORM_EFFECT while this effect ticks.
            int duration = entity.method_6112(CommonClass.GATHERING_STORM_EFFECT).method_5584();
            // With 20 ticks left, the particle appears at 14, 7 and 0, so roughly every seventh
            // tick.
            if (duration % 7 == 0) {
                class_3218 serverLevel = (class_3218) level;
                // Picks a random angle and uses it to place the particle on a circle of radius 0.7
                // around the entity, at a random fraction of method_17682() above its base.
                double theta = level.field_9229.method_43058() * (2 * Math.PI);
                double xOffset = 0.7 * Math.cos(theta);
                double yOffset = entity.method_59922().method_43058() * entity.method_17682();
                double zOffset = 0.7 * Math.sin(theta);

                serverLevel.method_14199(class_2398.field_11207, entity.method_23317() + xOffset, entity.method_23318() + yOffset, entity.method_23321() + zOffset, 1, 0.0, 0.0, 0.0, 0.02);

            }
            // A bolt summoned here has no owner, so it records no targets and never chains through
            // thunderHit.
            if (duration <= 1) {
                summonLightning(entity, amplifier, null);
            }
        }
        return true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Returns true whatever the duration and amplifier, so the spacing of the particles comes
        // only from the modulo-7 test in method_5572.
        return true;
    }


    /**
     * Passes amplifier 1, so originalTarget is always true and the bolt lands on the entity
     * itself.
     */
    public static void summonLightning(class_1309 entity, class_1297 owner) {
        summonLightning(entity, 1, owner);
    }

    public static void summonLightning(class_1309 entity, int amplifier, class_1297 owner) {
        OwnedLightningBolt lightning = CommonClass.OWNED_LIGHTNING_BOLT.method_5883(entity.method_37908());
        if (lightning != null) {
            // An entity with amplifier 0 and none of the listed armour materials deflects the
            // strike to its nearest living neighbour within 10 blocks.
            boolean originalTarget = amplifier > 0 || isWearingConductive(entity);
            class_243 pos = entity.method_19538();
            if (!originalTarget) {
                class_1309 nearbyEntity = getNearestEntity(entity.method_37908(), entity, 10.0D);
                pos = nearbyEntity != null ? nearbyEntity.method_33571() : pos;
            }
            lightning.method_29495(pos);
            // The bolt is visual only when a redirect was wanted but no neighbour was found, so
            // the entity sees the flash without being hit.
            lightning.method_29498(!originalTarget && pos.equals(entity.method_19538()));

            lightning.setAmplifier(amplifier);
            // Only owned bolts record the entity as a target; thunderHit needs a target to start a
            // chain.
            if (owner!=null) {
                lightning.addOwner(owner);
                lightning.addTarget(entity);
            }
            entity.field_6037 = false;
            entity.method_5684(false);
            entity.field_6008 = 0;
            entity.method_37908().method_8649(lightning);
        }

    }

    /**
     * Returns true at the first armour piece whose method_7686() equals one of the three
     * class_1740 constants. With no such piece, or nothing worn, it returns false.
     */
    public static boolean isWearingConductive(class_1309 entity) {
        for (class_1799 armorStack : entity.method_5661()) {
            if (armorStack.method_7909() instanceof class_1738) {
                class_1738 armorItem = (class_1738) armorStack.method_7909();
                if (armorItem.method_7686().equals(class_1740.field_7887) ||
                        armorItem.method_7686().equals(class_1740.field_7892) ||
                        armorItem.method_7686().equals(class_1740.field_21977)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Grows the entity's box by range on every axis, then asks the level for the class_1309
     * nearest the entity's coordinates that passes predicate.
     */
    public static class_1309 getNearestEntity(class_1937 level, class_1309 entity, Predicate<class_1309> predicate, double range) {
        final class_238 aabb = entity.method_5829().method_1009(range, range, range);
        return level.method_21726(class_1309.class, class_4051.method_36625().method_18420(predicate), entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), aabb);
    }

    public static class_1309 getNearestEntity(class_1937 level, class_1309 entity, double range) {
        // The default predicate keeps only entities for which method_5805 is true.
        return getNearestEntity(level, entity, class_1309::method_5805, range);
    }

    /**
     * Each pass takes the nearest living entity not yet found whose effect amplifier exceeds
     * amplifier. If only two match with n = 3, the result is [a, b, null], and unfilled slots stay
     * null.
     */
    public static class_1309[] getNNearestAffected(class_1937 level, class_1309 entity, int n, int amplifier) {
        class_1309[] nearest = new class_1309[n];
        // A view of the array, so each search skips the entities already found.
        List<class_1309> found = Arrays.asList(nearest);
        for (int i = 0; i < n; i++) {
            nearest[i] = getNearestEntity(level, entity, livingEntity -> !found.contains(livingEntity) && livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT) && livingEntity.method_5805() && livingEntity.method_6112(CommonClass.GATHERING_STORM_EFFECT).method_5578() > amplifier, 10.0D);
        }

        return nearest;
    }

    /**
     * Same filling rule as getNNearestAffected, but it keeps only living entities without the
     * effect at all.
     */
    public static class_1309[] getNNearestNotAffected(class_1937 level, class_1309 entity, int n) {
        class_1309[] nearest = new class_1309[n];
        List<class_1309> found = Arrays.asList(nearest);
        for (int i = 0; i < n; i++) {
            nearest[i] = getNearestEntity(level, entity, livingEntity -> !found.contains(livingEntity) && !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT) && livingEntity.method_5805(), 10.0D);
        }

        return nearest;
    }


}
