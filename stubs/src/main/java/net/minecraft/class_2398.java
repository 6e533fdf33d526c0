// Stand-in for Minecraft: ParticleTypes, the vanilla particle the mod sends.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11207 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", "end_rod"), new class_2400());
}
