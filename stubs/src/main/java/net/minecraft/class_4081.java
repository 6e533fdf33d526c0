// Stand-in for Minecraft: StatusEffectCategory.
package net.minecraft;

public enum class_4081 {
    BENEFICIAL, field_18272
}
