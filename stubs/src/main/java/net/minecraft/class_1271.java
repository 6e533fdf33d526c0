// Stand-in for Minecraft: TypedActionResult.
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(class_1269.CONSUME, value); }
    public static <T> class_1271<T> pass(T value) { return new class_1271<>(class_1269.PASS, value); }
}
