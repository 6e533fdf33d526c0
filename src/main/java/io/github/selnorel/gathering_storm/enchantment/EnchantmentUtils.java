/*
 * Reads the level of four mod enchantments on an item stack. Each method fetches the registry
 * under class_7924.field_41265 from the level and looks up the holder for SKY_MONARCH,
 * LIGHTNING_BOLT, CONDUCTIVE or THUNDERSTORM. It then passes that holder with the stack to
 * class_1890.method_8225. Each has* method tests that number for being above zero, and each get*
 * method returns it unchanged. No state is kept, so every call repeats the registry lookup.
 */
package io.github.selnorel.gathering_storm.enchantment;

import io.github.selnorel.gathering_storm.CommonClass;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class EnchantmentUtils {
    /**
     * True only when getSkyMonarchLevel would give a positive number, so zero or below counts as
     * absent.
     */
    public static boolean hasSkyMonarch(class_1799 stack, class_1937 level) {
        // The registry comes from the level on every call, so any level passed in must expose this
        // registry through method_30349.
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> skyMonarch = registry.method_40290(CommonClass.SKY_MONARCH);

        return class_1890.method_8225(skyMonarch, stack) > 0;
    }

    /**
     * Returns the raw method_8225 result. Callers that compare it against thresholds should note
     * that the has* form treats anything at or below zero as absent.
     */
    public static int getSkyMonarchLevel(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> skyMonarch = registry.method_40290(CommonClass.SKY_MONARCH);

        return class_1890.method_8225(skyMonarch, stack);
    }

    public static boolean hasLightningBolt(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> lightningBolt = registry.method_40290(CommonClass.LIGHTNING_BOLT);

        return class_1890.method_8225(lightningBolt, stack) > 0;
    }

    /**
     * Same lookup as hasLightningBolt, but it returns the number instead of testing it.
     */
    public static int getLightningBoltLevel(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> lightningBolt = registry.method_40290(CommonClass.LIGHTNING_BOLT);

        return class_1890.method_8225(lightningBolt, stack);
    }

    public static boolean hasConductive(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> conductive = registry.method_40290(CommonClass.CONDUCTIVE);

        return class_1890.method_8225(conductive, stack) > 0;
    }

    /**
     * Same lookup as hasConductive, returning the level rather than a boolean.
     */
    public static int getConductiveLevel(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> conductive = registry.method_40290(CommonClass.CONDUCTIVE);

        return class_1890.method_8225(conductive, stack);
    }

    public static boolean hasThunderstorm(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> thunderstorm = registry.method_40290(CommonClass.THUNDERSTORM);

        return class_1890.method_8225(thunderstorm, stack) > 0;
    }

    /**
     * Same lookup as hasThunderstorm, returning the level rather than a boolean.
     */
    public static int getThunderstormLevel(class_1799 stack, class_1937 level) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        class_6880<class_1887> thunderstorm = registry.method_40290(CommonClass.THUNDERSTORM);

        return class_1890.method_8225(thunderstorm, stack);
    }
}
