// Stand-in for Minecraft: NbtElement.
package net.minecraft;

public interface class_2520 {
}
