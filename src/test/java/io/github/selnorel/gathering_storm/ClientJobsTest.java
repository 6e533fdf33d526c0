/*
 * Drives the client side of the mod through the shared started game. It checks that the owned bolt
 * entity gets a class_919 renderer. It checks that both sweep particles hold x and z, move y by
 * the expected sign, show frames 0 to 3 in order and die. It checks that each thunderlance draws
 * its plain model in three display modes and its in-hand model in two. It also checks that a
 * display entity turns 5 degrees per server tick and is removed when its lifetime ends.
 */
package io.github.selnorel.gathering_storm;

import static org.junit.jupiter.api.Assertions.*;

import io.github.selnorel.gathering_storm.item.ThunderlanceItem;
import io.github.selnorel.gathering_storm.particle.ThunderlanceDescendingSweepParticle;
import io.github.selnorel.gathering_storm.particle.ThunderlanceDisplayEntity;
import io.github.selnorel.gathering_storm.particle.ThunderlanceSweepParticle;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Game;
import net.minecraft.*;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Client registrations, lance models and the item display, through the started game. */
class ClientJobsTest {
    /**
     * Each test instance gets the one started game with fresh, empty worlds, so no test sees
     * another test's entities or particles.
     */
    private final Game game = Started.game();

    /**
     * The expected model reference for gathering_storm:item/<path>, compared with what the
     * renderer reports as drawn.
     */
    private static class_1087 model(String path) {
        return new class_1087(class_2960.method_60655("gathering_storm", "item/" + path));
    }

    @Test
    void clientMakesTheBoltRendererAndBothParticles() {
        assertInstanceOf(class_919.class, game.client.rendererFor(CommonClass.OWNED_LIGHTNING_BOLT.method_5883(game.client.world)));
        // The last argument is the expected sign of y movement per tick: 0 for the plain sweep and
        // -1 for the descending one.
        particle(CommonClass.THUNDERLANCE_SWEEP_PARTICLE, ThunderlanceSweepParticle.class, "thunderlance_sweep", 0);
        particle(CommonClass.THUNDERLANCE_DESCENDING_SWEEP_PARTICLE, ThunderlanceDescendingSweepParticle.class, "thunderlance_descending_sweep", -1);
    }

    /** Spawns one particle and follows it: x and z stay, y moves by the sign, frames run in order, then it dies at its max age. */
    private void particle(class_2400 type, Class<?> made, String name, int fall) {
        class_638 world = game.client.world;
        // A nonzero velocity is passed on purpose: both providers drop it, so x and z must stay at
        // 1 and 2.
        class_4003 particle = (class_4003) world.addParticle(type, 1, 64, 2, 0.3, 0.3, 0.3);
        assertInstanceOf(made, particle);
        List<String> frames = new ArrayList<>();
        // The loop runs until the world no longer holds the particle; age only labels failure
        // messages.
        for (int age = 0; world.particles.contains(particle); age++) {
            String frame = particle.field_17886.id().path();
            // Each frame is recorded once, in the order it was first seen, so a frame that shows
            // up again later does not change the list.
            if (!frames.contains(frame)) {
                frames.add(frame);
            }
            double y = particle.field_3854;
            world.tick();
            assertEquals(List.of(1.0, 2.0), List.of(particle.field_3874, particle.field_3871));
            // When field_3843 is true, the expected sign is 0, so a particle that has stopped
            // moving in that state still passes.
            assertEquals(particle.field_3843 ? 0 : fall, (int) Math.signum(particle.field_3854 - y), "age " + age);
        }
        assertEquals(List.of(0, 1, 2, 3).stream().map(i -> "particle/" + name + "_" + i).toList(), frames);
    }

    @Test
    void lancesDrawTheirInventoryModelInFlatViewsAndTheInHandModelElsewhere() {
        for (ThunderlanceItem lance : List.of(CommonClass.CERULEAN_THUNDERLANCE, CommonClass.VERDANT_THUNDERLANCE, CommonClass.CRIMSON_THUNDERLANCE)) {
            String path = class_7923.field_41178.method_10221(lance).path();
            class_1087 inHand = model(path + "_in_hand");
            // The order follows the mode list in drawn: the first three modes expect the plain
            // model, and FIRST_PERSON_RIGHT_HAND and THIRD_PERSON_LEFT_HAND expect the in-hand
            // one.
            assertEquals(List.of(model(path), model(path), model(path), inHand, inHand), drawn(lance));
            // The in-hand model must also resolve through the renderer's model lookup, under the
            // inventory variant of gathering_storm:<path>_in_hand.
            assertEquals(inHand, game.client.itemRenderer.method_4012().method_3303().method_4742(new class_1091(class_2960.method_60655("gathering_storm", path + "_in_hand"), "inventory")));
        }
        // Electrized gold has no in-hand model, so all five modes draw the same one.
        assertEquals(List.of(model("electrized_gold"), model("electrized_gold"), model("electrized_gold"), model("electrized_gold"), model("electrized_gold")), drawn(CommonClass.ELECTRIZED_GOLD));
    }

    private List<class_1087> drawn(class_1792 item) {
        // A fresh collector for each item, so the returned list holds only this item's five draws,
        // in call order.
        class_4597 out = new class_4597();
        for (class_811 mode : List.of(class_811.field_4317, class_811.field_4318, class_811.field_4319, class_811.FIRST_PERSON_RIGHT_HAND, class_811.THIRD_PERSON_LEFT_HAND)) {
            game.client.itemRenderer.draw(new class_1799(item, 1), mode, game.client.world, null, out);
        }
        return out.drawn;
    }

    @Test
    void displaySpinsFiveDegreesATickAndExpires() {
        ThunderlanceDisplayEntity display = Started.spawn(new ThunderlanceDisplayEntity(class_1299.ITEM_DISPLAY, game.server.overworld), 0, 64, 0);
        // Lifetime 80 ticks and scale 0.5, as the asserts below read back.
        display.setup(new class_1799(CommonClass.CRIMSON_THUNDERLANCE, 1), 80, 0.5F);
        assertSame(CommonClass.CRIMSON_THUNDERLANCE, display.stack().method_7909());
        assertEquals(List.of(class_811.field_4318, new Vector3f(0.5F), 1.0F), List.of(display.mode(), display.scale(), display.viewRange()));
        for (int tick = 1; tick <= 80; tick++) {
            assertFalse(display.isRemoved(), "removed before tick " + tick);
            game.server.tick();
            // Expected angle is 5 times the tick, wrapped at 360. For example, tick 20 gives 100
            // degrees, tick 72 gives 360 % 360 = 0 (back to identity), and tick 80 gives 40.
            assertTrue(display.leftRotation().equals(new Quaternionf().rotateY((float) Math.toRadians(5 * tick % 360)), 1e-4F), "rotation at tick " + tick);
        }
        // Expiry removes the display without rescaling or moving it first.
        assertEquals(List.of(new Vector3f(0.5F), new class_243(0, 64, 0)), List.of(display.scale(), display.method_19538()));
        assertTrue(display.isRemoved());
    }
}
