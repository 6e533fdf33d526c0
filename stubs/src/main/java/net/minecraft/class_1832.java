// Stand-in for Minecraft: ToolMaterial.
package net.minecraft;

public interface class_1832 {
    float attackDamage();
}
