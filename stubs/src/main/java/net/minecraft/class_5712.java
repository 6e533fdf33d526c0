// Stand-in for Minecraft: GameEvent.
package net.minecraft;

public class class_5712 {
    /**
     * Held outside any registry here.
     */
    public static final class_6880.class_6883<class_5712> field_28152 = new class_6880.class_6883<>(class_2960.method_60655("minecraft", "lightning_strike"), new class_5712());
}
