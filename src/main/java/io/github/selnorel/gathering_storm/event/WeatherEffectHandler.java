/*
 * Gives the player the gathering storm effect at random. The check runs only when the player's
 * field_6012 counter is a multiple of CHECK_INTERVAL and the level's field_9236 flag is false. It
 * also needs method_8546 to hold and method_8311 to pass for the player's method_24515 position.
 */
package io.github.selnorel.gathering_storm.event;

import io.github.selnorel.gathering_storm.CommonClass;
import io.github.selnorel.gathering_storm.effect.GatheringStormEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

public class WeatherEffectHandler {
    private static final int CHECK_INTERVAL = 20; // Check every 20 ticks (1 second)
    private static final float LIGHTNING_CHANCE = 1.0f / 60.0f; // 1/60 chance per check

    public static void onPlayerTick(class_1657 player) {
        if (player.method_37908().field_9236 || player.field_6012 % CHECK_INTERVAL != 0) {
            return;
        }

        class_3218 level = (class_3218) player.method_37908();
        
        // Only during thunderstorms
        if (level.method_8546()) {
            boolean canSeeSky = level.method_8311(player.method_24515());
            boolean isWearingConductive = GatheringStormEffect.isWearingConductive(player);
            
            // Conductive gear triples the odds from 1/60 to 1/20 per check, but the effect it
            // gives is shorter: 200 instead of 300, always at amplifier 0.
            float chance = isWearingConductive ? LIGHTNING_CHANCE * 3.0f : LIGHTNING_CHANCE;

            if (canSeeSky && player.method_59922().method_43057() < chance) {
                player.method_6092(new class_1293(CommonClass.GATHERING_STORM_EFFECT, isWearingConductive ? 200 : 300, 0, false, false, false));
            }
        }
    }
}
