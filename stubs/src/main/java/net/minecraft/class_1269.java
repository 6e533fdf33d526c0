// Stand-in for Minecraft: ActionResult.
package net.minecraft;

public enum class_1269 {
    CONSUME, PASS
}
