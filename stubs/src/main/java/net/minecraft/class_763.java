// Stand-in for Minecraft: ItemModels, each item's model from the model manager.
package net.minecraft;

public class class_763 {
    private final class_1092 manager;
    class_763(class_1092 manager) { this.manager = manager; }
    public class_1092 method_3303() { return manager; }

    /** An item's model is the one baked under (item id, "inventory"). */
    public class_1087 getModel(class_1792 item) { return manager.method_4742(new class_1091(class_7923.field_41178.method_10221(item), "inventory")); }
}
