/*
 * Holds the mod's shared static values: fixed ids and keys built at class load, and mutable fields
 * that stay null until GatheringStorm.onInitialize fills each one. Each filled field stores what
 * the register call returns for its supplier's value. Suppliers build a new instance on every get,
 * so one supplier can back several fields, as THUNDERLANCE_SUPPLIER does for all three lances.
 * Client setup reads the filled fields, so they must be assigned before it runs, and init only
 * writes log lines.
 */
package io.github.selnorel.gathering_storm;

import io.github.selnorel.gathering_storm.effect.GatheringStormEffect;
import io.github.selnorel.gathering_storm.entity.OwnedLightningBolt;
import io.github.selnorel.gathering_storm.item.ThunderlanceItem;
import io.github.selnorel.gathering_storm.item.TooltipItem;
import io.github.selnorel.gathering_storm.item.WoolScrapsItem;
import io.github.selnorel.gathering_storm.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_1091;
import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class CommonClass {

    // effects
    public static class_6880<class_1291> GATHERING_STORM_EFFECT;
    public static final Supplier<class_1291> GATHERING_STORM_EFFECT_SUPPLIER = GatheringStormEffect::new;


    // enchantments
    public static final class_5321<class_1887> SKY_MONARCH = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("gathering_storm", "sky_monarch"));
    public static final class_5321<class_1887> LIGHTNING_BOLT = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("gathering_storm", "lightning_bolt"));
    public static final class_5321<class_1887> CONDUCTIVE = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("gathering_storm", "conductive"));
    public static final class_5321<class_1887> THUNDERSTORM = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("gathering_storm", "thunderstorm"));


    // items
    public static ThunderlanceItem CERULEAN_THUNDERLANCE;
    public static ThunderlanceItem VERDANT_THUNDERLANCE;
    public static ThunderlanceItem CRIMSON_THUNDERLANCE;
    /**
     * Each get returns a fresh ThunderlanceItem; the three lance fields are each filled by a
     * separate call, so they hold distinct instances.
     */
    public static Supplier<ThunderlanceItem> THUNDERLANCE_SUPPLIER = ThunderlanceItem::new;

    public static TooltipItem ELECTRIZED_REAGENT;
    /**
     * Builds a TooltipItem with default class_1792.class_1793 settings; onInitialize calls it
     * once.
     */
    public static Supplier<TooltipItem> ELECTRIZED_REAGENT_SUPPLIER = () -> new TooltipItem(new class_1792.class_1793());

    public static WoolScrapsItem WOOL_SCRAPS;
    public static Supplier<WoolScrapsItem> WOOL_SCRAPS_SUPPLIER = () -> new WoolScrapsItem(new class_1792.class_1793());

    public static class_1792 ELECTRIZED_GOLD;
    public static Supplier<class_1792> ELECTRIZED_GOLD_SUPPLIER = () -> new class_1792(new class_1792.class_1793());




    // models
    public static final class_1091 CERULEAN_THUNDERLANCE_MODEL = new class_1091(class_2960.method_60655("gathering_storm", "cerulean_thunderlance"), "inventory");
    public static final class_1091 CERULEAN_THUNDERLANCE_IN_HAND_MODEL = new class_1091(class_2960.method_60655("gathering_storm", "cerulean_thunderlance_in_hand"), "inventory");
   public static final class_1091 VERDANT_THUNDERLANCE_MODEL = new class_1091(class_2960.method_60655("gathering_storm", "verdant_thunderlance"), "inventory");
   public static final class_1091 VERDANT_THUNDERLANCE_IN_HAND_MODEL = new class_1091(class_2960.method_60655("gathering_storm", "verdant_thunderlance_in_hand"), "inventory");
    public static final class_1091 CRIMSON_THUNDERLANCE_MODEL = new class_1091(class_2960.method_60655("gathering_storm", "crimson_thunderlance"), "inventory");
    public static final class_1091 CRIMSON_THUNDERLANCE_IN_HAND_MODEL = new class_1091(class_2960.method_60655("gathering_storm", "crimson_thunderlance_in_hand"), "inventory");


    // misc
    public static class_1299<OwnedLightningBolt> OWNED_LIGHTNING_BOLT;
    /**
     * Builds a fresh value on each call through the class_1299.class_1300 chain from
     * OwnedLightningBolt::new, ending with the name owned_lightning_bolt, which matches the id it
     * is registered under.
     */
    public static final Supplier<class_1299<OwnedLightningBolt>> OWNED_LIGHTNING_BOLT_SUPPLIER = () -> class_1299.class_1300.<OwnedLightningBolt>method_5903(OwnedLightningBolt::new, class_1311.field_17715).method_17687(0.0F, 0.0F).method_27299(16).method_27300(Integer.MAX_VALUE).method_19947().method_5904().method_5905("owned_lightning_bolt");

    public static class_3414 THUNDERLANCE_THRUST;
    /**
     * The id inside the supplied value is the same one onInitialize registers it under,
     * gathering_storm:thunderlance_thrust.
     */
    public static final Supplier<class_3414> THUNDERLANCE_THRUST_SUPPLIER = () -> class_3414.method_47908(class_2960.method_60655("gathering_storm", "thunderlance_thrust"));

    /**
     * No supplier here: onInitialize assigns both particle fields directly from
     * FabricParticleTypes.simple().
     */
    public static class_2400 THUNDERLANCE_SWEEP_PARTICLE;
    public static class_2400 THUNDERLANCE_DESCENDING_SWEEP_PARTICLE;

    /**
     * Logs the platform and environment names from Services.PLATFORM, then the id that
     * class_7923.field_41178 returns for class_1802.field_8477; called at the end of onInitialize.
     */
    public static void init() {
        Constants.LOG.info("Hello from Common init on {}! we are currently in a {} environment!", Services.PLATFORM.getPlatformName(), Services.PLATFORM.getEnvironmentName());
        Constants.LOG.info("The ID for diamonds is {}", class_7923.field_41178.method_10221(class_1802.field_8477));

        // Adds one more log line only when the platform reports a mod with id "examplemod" as
        // loaded.
        if (Services.PLATFORM.isModLoaded("examplemod")) {
            Constants.LOG.info("Hello to examplemod");
        }
    }
}
