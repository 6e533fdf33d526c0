// Stand-in for Minecraft: ItemRenderer, which picks an item's model and draws it.
package net.minecraft;

public class class_918 {
    private static final class_1091 TRIDENT = new class_1091(class_2960.method_60655("minecraft", "trident"), "inventory");
    private final class_763 models;
    public class_918(class_1092 manager) { this.models = new class_763(manager); }
    public class_763 method_4012() { return models; }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 out, int light, int overlay, class_1087 model) {
        if (stack.method_7960()) {
            return;
        }
        if (mode == class_811.field_4317 || mode == class_811.field_4318 || mode == class_811.field_4319) {
            // As in the game: flat views show the trident's inventory model, not its 3D one.
            if (stack.method_31574(class_1802.field_8547)) {
                model = models.method_3303().method_4742(TRIDENT);
            }
        }
        out.drawn.add(model);
    }

    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) { return models.getModel(stack.method_7909()); }

    /** How the game draws an item in a hand, on the ground, in a frame or in the GUI: getModel, then render. */
    public void draw(class_1799 stack, class_811 mode, class_1937 world, class_1309 entity, class_4597 out) { method_23179(stack, mode, false, new class_4587(), out, 0, 0, method_4019(stack, world, entity, 0)); }
}
