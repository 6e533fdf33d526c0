/*
 * Spreads the gathering storm effect and lightning from a lance item across several hooks.
 * method_7836 calls method_6019. Then each method_7852 call on a level without field_9236 strikes
 * and clears entities from getNNearestAffected and applies enchantment-dependent effects. On every
 * 20th useTime past a start point it also gives the effect to the nearest unaffected entity and
 * strikes it. method_7840 applies the Sky Monarch release effect and removes field_5904.
 * method_7873 raises an affected target's amplifier and chains its old amplifier to nearby
 * affected entities when the target then satisfies method_29504. The static helpers share one rule
 * for picking the wielder's stack.
 */
package io.github.selnorel.gathering_storm.item;

import io.github.selnorel.gathering_storm.CommonClass;
import io.github.selnorel.gathering_storm.effect.GatheringStormEffect;
import io.github.selnorel.gathering_storm.enchantment.EnchantmentUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class ThunderlanceItem extends class_1829 {
    /**
     * class_1834.field_8930 is passed both as the tier and into the attribute builder with 2 and
     * -2.4F, so the attributes come from that same tier.
     */
    public ThunderlanceItem() {
        super(class_1834.field_8930, new class_1792.class_1793().method_57348(class_1829.method_57394(class_1834.field_8930, 2, -2.4F)));
    }

    @Override
    public int method_7881(class_1799 itemStack, class_1309 livingEntity) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 itemStack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 interactionHand) {
        class_1799 itemInHand = player.method_5998(interactionHand);
        // With Sky Monarch, the item gives a 10-tick field_5902 effect and passes (0, 0.5, 0) to
        // method_18800 before method_6019 is called. method_6019 is called whether or not the
        // enchantment is present.
        if (EnchantmentUtils.hasSkyMonarch(itemInHand, level)) {
            player.method_6092(new class_1293(class_1294.field_5902, 10, 0, false, false, false));
            player.method_18800(0.0, 0.5, 0.0);
        }
        player.method_6019(interactionHand);

        return class_1271.method_22428(itemInHand);
    }

    @Override
    public void method_7852(class_1937 level, class_1309 entity, class_1799 itemStack, int elapsedTime) {
        super.method_7852(level, entity, itemStack, elapsedTime);
        // Everything after the super call runs only on a level whose field_9236 flag is false.
        if (level.field_9236) {
            return;
        }

        // Each non-null entity returned for 10 and 3 gets lightning at its current gathering storm
        // amplifier and then loses the effect. This happens on every call, not only on the
        // 20-useTime beat further down.
        class_1309[] nearest = GatheringStormEffect.getNNearestAffected(level, entity, 10, 3);

        for (class_1309 livingEntity : nearest) {
            if (livingEntity != null) {
                GatheringStormEffect.summonLightning(livingEntity, livingEntity.method_6112(CommonClass.GATHERING_STORM_EFFECT).method_5578(), entity);
                livingEntity.method_6016(CommonClass.GATHERING_STORM_EFFECT);
            }
        }

        int useTime = useTime(entity, itemStack, elapsedTime);

        if (EnchantmentUtils.hasSkyMonarch(itemStack, level)) {
            // With Sky Monarch the 10-tick effect is renewed on each call: field_5902 while
            // useTime is 80 or less, and field_5906 once it passes 80.
            if (useTime > 80) {
                entity.method_6092(new class_1293(class_1294.field_5906, 10, 0, false, false, false));
            } else {
                entity.method_6092(new class_1293(class_1294.field_5902, 10, 0, false, false, false));
            }

            // Every 10th useTime on a class_3218 level, one field_11207 particle spawns at a
            // random angle on a circle of radius 0.5 around the entity, 1.5 below its method_23320
            // height.
            if (useTime % 10 == 0 && level instanceof class_3218 serverLevel) {
                double angle = level.field_9229.method_43058() * 2 * Math.PI;
                double offsetX = 0.5 * Math.cos(angle);
                double offsetY = -1.5; // Feet level
                double offsetZ = 0.5 * Math.sin(angle);

                serverLevel.method_14199(class_2398.field_11207,
                        entity.method_23317() + offsetX,
                        entity.method_23320() + offsetY,
                        entity.method_23321() + offsetZ,
                        1, 0.0, 0.0, 0.0, 0.02);
            }
        }

        if (EnchantmentUtils.hasLightningBolt(itemStack, level)) {
            // Lightning Bolt applies field_5904 at amplifier 20 for a single tick, renewed on
            // every call; method_7840 removes it.
            entity.method_6092(new class_1293(class_1294.field_5904, 1, 20, false, false, false));
        }

        // Thunderstorm halves the wait. With it, applyGatheringStormAndLightning fires at useTime
        // 20, 40, 60 and so on; without it, at 40, 60, 80 and so on.
        int startTime = EnchantmentUtils.hasThunderstorm(itemStack, level) ? 20 : 40;

        if (useTime >= startTime && useTime % 20 == 0) {
            applyGatheringStormAndLightning(level, entity);
        }
    }

    @Override
    public void method_7840(class_1799 itemStack, class_1937 level, class_1309 entity, int timeLeft) {
        // Sky Monarch acts only when method_24828 is false: 40 ticks of field_5906 and (0, -2.0,
        // 0) passed to method_18800. Lightning Bolt's field_5904 is removed regardless of that
        // check.
        if (EnchantmentUtils.hasSkyMonarch(itemStack, level) && !entity.method_24828()) {
            entity.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false, false));
            entity.method_18800(0.0, -2.0, 0.0);
        }
        if (EnchantmentUtils.hasLightningBolt(itemStack, level)) {
            entity.method_6016(class_1294.field_5904);
        }
        super.method_7840(itemStack, level, entity, timeLeft);
    }

    protected static void applyGatheringStorm(class_1937 level, class_1309 entity) {
        applyGatheringStorm(level, entity, 1);
    }

    protected static void applyGatheringStorm(class_1937 level, class_1309 entity, int amp) {
        // The stack from method_6047 is used unless it is empty; then the stack from method_6079
        // is used, and null when both are empty. The same rule is repeated in
        // applyGatheringStormAndLightning and increaseEffectAmp.
        class_1799 item = entity.method_6047().method_7960() ?
                (entity.method_6079().method_7960() ? null : entity.method_6079()) :
                entity.method_6047();

        boolean isVerdant = item != null && item.method_31574(CommonClass.VERDANT_THUNDERLANCE),
                isCrimson = item != null && item.method_31574(CommonClass.CRIMSON_THUNDERLANCE);

        final class_1309 nearestEntity;
        // VERDANT_THUNDERLANCE limits targets to class_1569 or class_1657 entities.
        // CRIMSON_THUNDERLANCE limits them to class_1569 only. Any other item, or null, allows any
        // living entity. In every case the target must not already carry gathering storm, and 10
        // is passed to getNearestEntity.
        if (isVerdant) {
            nearestEntity = GatheringStormEffect.getNearestEntity(level, entity,
                    livingEntity -> !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT) && (livingEntity instanceof class_1569 || livingEntity instanceof class_1657),
                    10);
        } else if (isCrimson) {
            nearestEntity = GatheringStormEffect.getNearestEntity(level, entity,
                    livingEntity -> !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT) && livingEntity instanceof class_1569,
                    10);
        } else {
            nearestEntity = GatheringStormEffect.getNearestEntity(level, entity, livingEntity -> !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT), 10);
        }

        if (nearestEntity != null) {
            boolean hasThunderstormEnchantment = item != null && EnchantmentUtils.hasThunderstorm(item, level);
            // If no target is found, nothing happens. Thunderstorm on the acting item gives a
            // 100-tick effect, otherwise 300, at the amp passed in (1 from the short overload).
            int duration = hasThunderstormEnchantment ? 100 : 300;
            
            nearestEntity.method_6092(new class_1293(CommonClass.GATHERING_STORM_EFFECT, duration, amp, false, false, false));
        }
    }

    /**
     * Uses the same target choice and duration as applyGatheringStorm with amp fixed at 1, then
     * calls summonLightning on the chosen entity with the wielder passed along.
     */
    protected static void applyGatheringStormAndLightning(class_1937 level, class_1309 entity) {
        class_1799 item = entity.method_6047().method_7960() ?
                (entity.method_6079().method_7960() ? null : entity.method_6079()) :
                entity.method_6047();

        boolean isVerdant = item != null && item.method_31574(CommonClass.VERDANT_THUNDERLANCE),
                isCrimson = item != null && item.method_31574(CommonClass.CRIMSON_THUNDERLANCE);

        final class_1309 nearestEntity;
        if (isVerdant) {
            nearestEntity = GatheringStormEffect.getNearestEntity(level, entity,
                    livingEntity -> !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT) && (livingEntity instanceof class_1569 || livingEntity instanceof class_1657),
                    10);
        } else if (isCrimson) {
            nearestEntity = GatheringStormEffect.getNearestEntity(level, entity,
                    livingEntity -> !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT) && livingEntity instanceof class_1569,
                    10);
        } else {
            nearestEntity = GatheringStormEffect.getNearestEntity(level, entity, livingEntity -> !livingEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT), 10);
        }

        if (nearestEntity != null) {
            boolean hasThunderstormEnchantment = item != null && EnchantmentUtils.hasThunderstorm(item, level);
            int duration = hasThunderstormEnchantment ? 100 : 300;

            nearestEntity.method_6092(new class_1293(CommonClass.GATHERING_STORM_EFFECT, duration, 1, false, false, false));

            GatheringStormEffect.summonLightning(nearestEntity, entity);
        }
    }

    /**
     * If itemStack.method_7935 returns 72000, an elapsedTime of 71920 gives a useTime of 80.
     */
    public static int useTime(class_1309 entity, class_1799 itemStack, int elapsedTime) {
        return itemStack.method_7935(entity) - elapsedTime;
    }

    @Override
    public boolean method_7873(class_1799 itemStack, class_1309 hitEntity, class_1309 attacker) {
        // Only targets already carrying gathering storm with amplifier above 0 are affected, and
        // the hit adds 1 while keeping the remaining duration. The amp passed to
        // chainGatheringStorm is the value read before that increase. The super result is returned
        // in every case.
        if (hitEntity.method_6059(CommonClass.GATHERING_STORM_EFFECT)) {
            class_1293 effect = hitEntity.method_6112(CommonClass.GATHERING_STORM_EFFECT);

            final int amp = effect.method_5578(), duration = effect.method_5584();

            if (amp > 0) {
                increaseEffectAmp(hitEntity, attacker, amp, 1, duration);

                if (hitEntity.method_29504()) {
                    chainGatheringStorm(attacker, hitEntity.method_19538(), amp);
                }
            }
        }

        return super.method_7873(itemStack, hitEntity, attacker);
    }

    public static void chainGatheringStorm(class_1309 attacker, class_243 dyingEntityPos, int amp) {
        // This runs before the affected entities are collected, so an entity that has just
        // received a fresh amp-1 effect here may be among those that receive a share.
        applyGatheringStorm(attacker.method_37908(), attacker);

        class_1309[] nearest = GatheringStormEffect.getNNearestAffected(attacker.method_37908(), attacker, 10, 0);
        ArrayList<class_1309> notNullNearest = new ArrayList<>();
        for (class_1309 livingEntity : nearest) {
            if (livingEntity != null) {
                notNullNearest.add(livingEntity);
            }
        }

        final int nearbyAmount = notNullNearest.size();

        if (nearbyAmount > 0) {
            // Splits amp over the targets: amp 5 over 2 gives each +2 and one extra to the first;
            // amp 2 over 3 gives no share, so only the first two get +1. The remainder is always
            // below the list size, so the modulo never wraps.
            int sharedAmount = Math.floorDiv(amp, nearbyAmount);
            int remainder = amp >= nearbyAmount ? amp - (sharedAmount * nearbyAmount) : amp;

            if (sharedAmount > 0) {
                // Each increase reads the target's current amp and remaining duration, so the
                // shared pass and the remainder pass stack. With amp 5 over 2 targets, the first
                // goes +2 then +1, and each increaseEffectAmp call may strike on its own.
                for (class_1309 livingEntity : notNullNearest) {
                    class_1293 currentEffect = livingEntity.method_6112(CommonClass.GATHERING_STORM_EFFECT);
                    int currentAmp = currentEffect.method_5578();
                    int currentDuration = currentEffect.method_5584();

                    increaseEffectAmp(livingEntity, attacker, currentAmp, sharedAmount, currentDuration);
                }
            }

            for (int i = 0; i < remainder; i++) {
                class_1309 livingEntity = notNullNearest.get(i % notNullNearest.size());

                class_1293 currentEffect = livingEntity.method_6112(CommonClass.GATHERING_STORM_EFFECT);
                int currentAmp = currentEffect.method_5578();
                int currentDuration = currentEffect.method_5584();

                increaseEffectAmp(livingEntity, attacker, currentAmp, 1, currentDuration);
            }

            // Trails are drawn only to the first min(amp, nearbyAmount) targets, which are exactly
            // the ones that gained at least one point. Each trail has 8 particles at fractions 1/9
            // to 8/9 passed to method_35590 between the target's position and the dying position,
            // leaving out both ends.
            if (attacker.method_37908() instanceof class_3218 serverLevel) {
                int count = Math.min(amp, nearbyAmount);
                for (int i = 0; i < count; i++) {
                    class_243 targetPos = notNullNearest.get(i).method_19538();

                    for (int j = 1; j < 9; j++) {
                        class_243 pos = targetPos.method_35590(dyingEntityPos, (double) j / 9);
                        serverLevel.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.0, 0.0, 0.0, 0.02);
                    }
                }
            }
        }
    }

    /**
     * The effect is replaced rather than changed: it is removed and re-added at currentAmp +
     * additionalAmp, with the given duration extended by Conductive. Nothing happens if the entity
     * already satisfies method_29504.
     */
    public static void increaseEffectAmp(class_1309 entity, class_1309 attacker, int currentAmp, int additionalAmp, int duration) {
        if (entity.method_29504()) {
            return;
        }

        class_1799 item = attacker.method_6047().method_7960() ?
                (attacker.method_6079().method_7960() ? null : attacker.method_6079()) :
                attacker.method_6047();

        // 10 ticks are added per Conductive level on the attacker's stack, for example level 2
        // adds 20; a null stack adds none.
        int conductiveAdditionalDuration = item != null ? (10 * EnchantmentUtils.getConductiveLevel(item, entity.method_37908())) : 0;

        entity.method_6016(CommonClass.GATHERING_STORM_EFFECT);

        int resultingAmp = currentAmp + additionalAmp;

        entity.method_6092(new class_1293(CommonClass.GATHERING_STORM_EFFECT, duration + conductiveAdditionalDuration,
                resultingAmp, false, false, false));

        // Lightning strikes when the new amp is 1, 4, 7 and so on, or when it exceeds
        // floorDiv(currentAmp, 3) * 3 + 3. For example, 3 to 4 strikes and 2 to 3 does not (3 is
        // not above 3), while 2 to 5 strikes because 5 is above 3.
        if (resultingAmp % 3 == 1 || resultingAmp > (Math.floorDiv(currentAmp, 3) * 3) + 3) {
            GatheringStormEffect.summonLightning(entity, attacker);
        }
    }

    @Override
    public boolean method_7870(class_1799 itemStack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // One component from method_43471 on the item's method_7876 key plus ".tooltips", styled
        // with field_1080 and field_1056, is added before the lines super appends.
        String key = stack.method_7909().method_7876();
        tooltipComponents.add(
                class_2561.method_43471(key + ".tooltips").method_27692(class_124.field_1080)
                        .method_27692(class_124.field_1056)
        );
        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
    }
}
