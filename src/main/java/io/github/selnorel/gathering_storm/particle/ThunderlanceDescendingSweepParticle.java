package io.github.selnorel.gathering_storm.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Sweep flash that sinks a fixed step each tick while playing its frames, then disappears.
 */
public class ThunderlanceDescendingSweepParticle extends class_4003 {
    private static final int MAX_AGE = 8;
    private static final double DESCENT_PER_TICK = 0.15;
    private final class_4002 sprites;

    protected ThunderlanceDescendingSweepParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
        // The spawn velocity is ignored: only the descent below moves it.
        super(level, x, y, z);
        this.sprites = sprites;
        this.field_3847 = MAX_AGE;
        this.method_18142(sprites);
    }

    @Override
    public void method_3070() {
        // Set again before every move so the game's drag never slows the descent.
        this.field_3869 = -DESCENT_PER_TICK;
        super.method_3070();
        this.method_18142(this.sprites);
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
