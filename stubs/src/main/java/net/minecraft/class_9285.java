// Stand-in for Minecraft: AttributeModifiersComponent; only the attack damage bonus is kept.
package net.minecraft;

public record class_9285(double attackDamage) {
}
