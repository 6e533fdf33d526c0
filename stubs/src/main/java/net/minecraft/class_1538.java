// Stand-in for Minecraft: LightningEntity; the mod's bolt supplies the behaviour.
package net.minecraft;

import java.util.stream.Stream;

public class class_1538 extends class_1297 {
    public long field_7186;
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    public void method_29498(boolean cosmetic) {
    }

    public Stream<class_1297> method_37221() { return Stream.empty(); }
    /** No trident channels a bolt in the stand-in. */
    public class_3222 method_35052() { return null; }
}
