// Stand-in for Minecraft: a plain passive mob, and a hostile one (a class_1569) nested in it.
package net.minecraft;

public class Mob extends class_1309 {
    public Mob(class_1299<? extends Mob> type, class_1937 world) { super(type, world); }

    public static class Hostile extends Mob implements class_1569 {
        public Hostile(class_1299<? extends Mob> type, class_1937 world) { super(type, world); }
    }
}
