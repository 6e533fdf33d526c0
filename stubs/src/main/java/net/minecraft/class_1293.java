// Stand-in for Minecraft: StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5578() { return amplifier; }
    public int method_5584() { return duration; }
    public class_6880<class_1291> type() { return type; }

    /** One game tick: applies the effect when it asks to be applied this tick, then counts down. Returns whether it stays. */
    boolean update(class_1309 entity) {
        if (duration > 0) {
            if (type.value().method_5552(duration, amplifier) && !type.value().method_5572(entity, amplifier)) {
                return false;
            }
            duration--;
        }
        return duration > 0;
    }
}
