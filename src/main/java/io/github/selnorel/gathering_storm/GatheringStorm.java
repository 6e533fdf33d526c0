/*
 * Fabric entry point that fills CommonClass's mutable fields. Each value comes from a CommonClass
 * supplier or FabricParticleTypes.simple() and is passed with a gathering_storm id to a class_2378
 * static method. The returned object is kept in the matching field. It also hooks a per-tick
 * callback that runs WeatherEffectHandler.onPlayerTick, adds six items to two creative tab entry
 * events, and calls CommonClass.init last.
 */
package io.github.selnorel.gathering_storm;

import io.github.selnorel.gathering_storm.event.WeatherEffectHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class GatheringStorm implements ModInitializer {
    @Override
    public void onInitialize() {
        // Uses method_47985 rather than method_10230, so the field gets the class_6880-typed
        // result that CommonClass declares for the effect.
        CommonClass.GATHERING_STORM_EFFECT = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("gathering_storm","gathering_storm"), CommonClass.GATHERING_STORM_EFFECT_SUPPLIER.get());
        // Runs at the end of every server tick and calls onPlayerTick once for each element of the
        // list from method_3760().method_14571(); when that list is empty, nothing runs.
        ServerTickEvents.END_SERVER_TICK.register(server -> server.method_3760().method_14571().forEach(WeatherEffectHandler::onPlayerTick));


        // items
        CommonClass.CERULEAN_THUNDERLANCE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("gathering_storm", "cerulean_thunderlance"), CommonClass.THUNDERLANCE_SUPPLIER.get());
        CommonClass.VERDANT_THUNDERLANCE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("gathering_storm", "verdant_thunderlance"), CommonClass.THUNDERLANCE_SUPPLIER.get());
        CommonClass.CRIMSON_THUNDERLANCE = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("gathering_storm", "crimson_thunderlance"), CommonClass.THUNDERLANCE_SUPPLIER.get());


        CommonClass.ELECTRIZED_REAGENT = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("gathering_storm", "electrized_reagent"), CommonClass.ELECTRIZED_REAGENT_SUPPLIER.get());
        CommonClass.WOOL_SCRAPS = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("gathering_storm", "wool_scraps"), CommonClass.WOOL_SCRAPS_SUPPLIER.get());
        CommonClass.ELECTRIZED_GOLD = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("gathering_storm", "electrized_gold"), CommonClass.ELECTRIZED_GOLD_SUPPLIER.get());

        // Entity type goes to field_41177; client renderer setup reads this field, so this line
        // must run before onInitializeClient.
        CommonClass.OWNED_LIGHTNING_BOLT = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("gathering_storm", "owned_lightning_bolt"), CommonClass.OWNED_LIGHTNING_BOLT_SUPPLIER.get());

        CommonClass.THUNDERLANCE_THRUST = class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("gathering_storm", "thunderlance_thrust"), CommonClass.THUNDERLANCE_THRUST_SUPPLIER.get());
        // particles
        CommonClass.THUNDERLANCE_SWEEP_PARTICLE = class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("gathering_storm", "thunderlance_sweep"), FabricParticleTypes.simple());
        CommonClass.THUNDERLANCE_DESCENDING_SWEEP_PARTICLE = class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("gathering_storm", "thunderlance_descending_sweep"), FabricParticleTypes.simple());


        // Register creative mode tab items
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
            content.method_45421(CommonClass.CERULEAN_THUNDERLANCE);
            content.method_45421(CommonClass.VERDANT_THUNDERLANCE);
            content.method_45421(CommonClass.CRIMSON_THUNDERLANCE);
        });
        // The other three items go to field_41062, in the order listed.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(content -> {
            content.method_45421(CommonClass.WOOL_SCRAPS);
            content.method_45421(CommonClass.ELECTRIZED_REAGENT);
            content.method_45421(CommonClass.ELECTRIZED_GOLD);
        });


        // Called after all registration, so its log lines come last.
        CommonClass.init();
    }
}
