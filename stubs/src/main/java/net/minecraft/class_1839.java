// Stand-in for Minecraft: UseAction.
package net.minecraft;

public enum class_1839 {
    NONE, field_8953
}
