// Stand-in for Minecraft: Sprite, named by its texture.
package net.minecraft;

public record class_1058(class_2960 id) {
}
