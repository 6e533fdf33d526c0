// Stand-in for Minecraft: ParticleEffect.
package net.minecraft;

public interface class_2394 {
    class_2396<?> type();
}
