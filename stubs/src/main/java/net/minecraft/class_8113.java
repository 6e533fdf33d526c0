// Stand-in for Minecraft: DisplayEntity and ItemDisplayEntity, set up from NBT.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_8113 extends class_1297 {
    private final Vector3f translation = new Vector3f();
    private final Vector3f scale = new Vector3f(1.0F);
    private final Quaternionf leftRotation = new Quaternionf();
    private final Quaternionf rightRotation = new Quaternionf();
    private float viewRange = 1.0F;
    protected class_8113(class_1299<?> type, class_1937 world) { super(type, world); }

    /** Only the keys present change; a transformation holding some parts keeps the others. */
    @Override protected void method_5749(class_2487 nbt) {
        class_2487 t = nbt.getCompound("transformation");
        read(t, "translation", translation);
        read(t, "scale", scale);
        read(t, "left_rotation", leftRotation);
        read(t, "right_rotation", rightRotation);
        if (nbt.contains("view_range")) {
            viewRange = nbt.getFloat("view_range");
        }
    }

    private static void read(class_2487 t, String key, Vector3f v) {
        if (t.contains(key)) {
            class_2487 c = t.getCompound(key);
            v.set(c.getFloat("x"), c.getFloat("y"), c.getFloat("z"));
        }
    }

    private static void read(class_2487 t, String key, Quaternionf q) {
        if (t.contains(key)) {
            class_2487 c = t.getCompound(key);
            q.set(c.getFloat("x"), c.getFloat("y"), c.getFloat("z"), c.getFloat("w"));
        }
    }

    public Vector3f scale() { return scale; }
    public Quaternionf leftRotation() { return leftRotation; }
    public float viewRange() { return viewRange; }

    public static class class_8122 extends class_8113 {
        private class_1799 stack = class_1799.EMPTY;
        private class_811 mode = class_811.NONE;
        public class_8122(class_1299<?> type, class_1937 world) { super(type, world); }

        @Override protected void method_5749(class_2487 nbt) {
            super.method_5749(nbt);
            if (nbt.contains("item")) {
                stack = class_1799.fromNbt(nbt.getCompound("item"), method_56673());
            }
            for (class_811 m : class_811.values()) {
                if (m.id.equals(nbt.getString("item_display"))) {
                    mode = m;
                }
            }
        }

        public class_1799 stack() { return stack; }
        public class_811 mode() { return mode; }
    }
}
