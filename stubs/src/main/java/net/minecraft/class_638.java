// Stand-in for Minecraft: ClientWorld, with the client's live particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_638 extends class_1937 {
    private final Map<class_2396<?>, class_707<?>> providers;
    public final List<class_703> particles = new ArrayList<>();

    class_638(Map<class_2396<?>, class_707<?>> providers) {
        super(true);
        this.providers = providers;
    }

    /** Makes a particle through its type's provider, as the particle manager does; null when there is none. */
    @SuppressWarnings("unchecked")
    public class_703 addParticle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707<class_2394> provider = (class_707<class_2394>) providers.get(effect.type());
        class_703 particle = provider == null ? null : provider.method_3090(effect, this, x, y, z, vx, vy, vz);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    @Override public void tick() {
        super.tick();
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
        }
        particles.removeIf(particle -> particle.field_3843);
    }
}
