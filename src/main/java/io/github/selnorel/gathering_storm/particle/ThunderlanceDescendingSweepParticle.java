/*
 * A variant of ThunderlanceSweepParticle that sinks while it plays its frames. The constructor
 * reuses the parent's setup for age, sprites and position, then stores a negative step in
 * field_3869. Its Provider ignores the spawn type and velocity arguments.
 */
package io.github.selnorel.gathering_storm.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Sweep flash that also sinks a fixed step each tick while playing its frames.
 */
public class ThunderlanceDescendingSweepParticle extends ThunderlanceSweepParticle {
    private static final double DESCENT_PER_TICK = 0.15;

    protected ThunderlanceDescendingSweepParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
        super(level, x, y, z, sprites);
        // Set after the parent constructor so this value is the one kept. ClientJobsTest expects y
        // to drop on every tick until the particle dies.
        this.field_3869 = -DESCENT_PER_TICK;
    }

    public static class Provider implements class_707<class_2400> {
        private final class_4002 sprites;

        public Provider(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double vx, double vy, double vz) {
            return new ThunderlanceDescendingSweepParticle(level, x, y, z, this.sprites);
        }
    }
}
