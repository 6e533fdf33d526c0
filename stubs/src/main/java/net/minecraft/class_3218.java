// Stand-in for Minecraft: ServerWorld.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        send("particle", particle, new class_243(x, y, z));
        // Counts every live player, while Minecraft counts only those within range.
        return method_18766(player -> true).size();
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) { return entities().stream().filter(e -> e instanceof class_3222 && !e.isRemoved()).map(e -> (class_3222) e).filter(predicate).toList(); }
}
