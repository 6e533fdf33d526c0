// Stand-in for Minecraft: ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world) { super(class_1299.PLAYER, world); }
}
