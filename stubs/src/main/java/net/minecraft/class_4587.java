// Stand-in for Minecraft: MatrixStack (no transforms are needed).
package net.minecraft;

public class class_4587 {
}
