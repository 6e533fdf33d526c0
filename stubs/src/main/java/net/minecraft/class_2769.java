// Stand-in for Minecraft: Property of a block state.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
}
