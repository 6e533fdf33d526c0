// Stand-in for Minecraft: BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public class_2338 method_10093(class_2350 direction) { return new class_2338(x + direction.dx, y + direction.dy, z + direction.dz); }
    public class_2338.class_2339 method_25503() { return new class_2339(x, y, z); }
    public class_2338 method_10084() { return new class_2338(x, y + 1, z); }

    /**
     * A new position is built for each pick, where Minecraft's iterable hands out one mutable
     * position reset on every step.
     */
    public static Iterable<class_2338> method_34848(class_5819 random, int count, class_2338 around, int range) {
        List<class_2338> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new class_2338(around.x + random.method_43048(2 * range + 1) - range,
                    around.y + random.method_43048(2 * range + 1) - range,
                    around.z + random.method_43048(2 * range + 1) - range));
        }
        return list;
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) { super(x, y, z); }

        public class_2339 method_10101(class_2382 pos) {
            this.x = pos.x;
            this.y = pos.y;
            this.z = pos.z;
            return this;
        }
    }
}
