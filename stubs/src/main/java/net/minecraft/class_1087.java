// Stand-in for Minecraft: BakedModel, named by the model it was baked from.
package net.minecraft;

public record class_1087(class_2960 id) {
    public static final class_1087 MISSING = new class_1087(class_2960.method_60655("minecraft", "builtin/missing"));
}
