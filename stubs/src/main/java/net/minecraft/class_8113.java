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

    /** The transformation is taken whole, each of its four parts a list of floats, or else rejected. */
    @Override protected void method_5749(class_2487 nbt) {
        class_2487 t = nbt.getCompound("transformation");
        class_2499 tr = t.getList("translation"), s = t.getList("scale"), l = t.getList("left_rotation"), r = t.getList("right_rotation");
        // Only the four-part form is accepted, while Minecraft also takes a 16-float matrix for
        // the transformation.
        if (tr.size() == 3 && s.size() == 3 && l.size() == 4 && r.size() == 4) {
            translation.set(tr.getFloat(0), tr.getFloat(1), tr.getFloat(2));
            scale.set(s.getFloat(0), s.getFloat(1), s.getFloat(2));
            leftRotation.set(l.getFloat(0), l.getFloat(1), l.getFloat(2), l.getFloat(3));
            rightRotation.set(r.getFloat(0), r.getFloat(1), r.getFloat(2), r.getFloat(3));
        } else if (nbt.contains("transformation")) {
            System.err.println("Display entity: transformation rejected, it needs all four parts as float lists");
        }
        // Other display fields such as billboard, brightness and interpolation are ignored here,
        // unlike Minecraft.
        if (nbt.contains("view_range")) {
            viewRange = nbt.getFloat("view_range");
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
