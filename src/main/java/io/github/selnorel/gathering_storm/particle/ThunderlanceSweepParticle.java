package io.github.selnorel.gathering_storm.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Sweep flash that plays its frames in place and disappears after MAX_AGE ticks.
 */
public class ThunderlanceSweepParticle extends class_4003 {
    /**
     * Short like the vanilla sweep; the sprite set's frames are spread evenly over it.
     */
    private static final int MAX_AGE = 8;
    private final class_4002 sprites;

    protected ThunderlanceSweepParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
        // The spawn velocity is not passed on, so the sweep stays where it was spawned.
        super(level, x, y, z);
        this.sprites = sprites;
        this.field_3847 = MAX_AGE;
        this.method_18142(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Picks the frame for the new age; does nothing once the particle is dead.
        this.method_18142(this.sprites);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public static class Provider implements class_707<class_2400> {
        private final class_4002 sprites;

        public Provider(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double vx, double vy, double vz) {
            return new ThunderlanceSweepParticle(level, x, y, z, this.sprites);
        }
    }
}
