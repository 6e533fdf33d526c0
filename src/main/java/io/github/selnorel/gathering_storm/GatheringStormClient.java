/*
 * Client-side Fabric entry point that attaches a renderer to the owned lightning bolt entity type
 * and providers to the two particle types. It reads CommonClass fields that
 * GatheringStorm.onInitialize assigns, relying on Fabric running main initializers before client
 * ones; otherwise those fields would still be null here.
 */
package io.github.selnorel.gathering_storm;

import io.github.selnorel.gathering_storm.particle.ThunderlanceDescendingSweepParticle;
import io.github.selnorel.gathering_storm.particle.ThunderlanceSweepParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_919;

public class GatheringStormClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Uses class_919's constructor as the renderer factory for OWNED_LIGHTNING_BOLT.
        EntityRendererRegistry.register(CommonClass.OWNED_LIGHTNING_BOLT, class_919::new);

        // Each particle type gets the Provider nested in its own particle class.
        ParticleFactoryRegistry.getInstance().register(CommonClass.THUNDERLANCE_SWEEP_PARTICLE, ThunderlanceSweepParticle.Provider::new);
        ParticleFactoryRegistry.getInstance().register(CommonClass.THUNDERLANCE_DESCENDING_SWEEP_PARTICLE, ThunderlanceDescendingSweepParticle.Provider::new);

    }
}
