// Stand-in for Minecraft: ParticleTextureSheet, how a particle is drawn.
package net.minecraft;

public interface class_3999 {
    class_3999 field_17829 = new class_3999() {
    };
}
