// Stand-in for Minecraft: Blocks, the few blocks the mod and its runs use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_27171 = new class_5554();
    public static final class_2248 field_27119 = new Copper(null);
    public static final class_2248 field_27118 = new Copper(field_27119);
    public static final class_2248 field_27117 = new Copper(field_27118);
    public static final class_2248 field_27116 = new Copper(field_27117);

    /**
     * Each copper stage stores its predecessor here; the game looks stages up in Oxidizable's map.
     */
    public static class Copper extends class_2248 implements class_5955 {
        private final class_2248 previous;
        Copper(class_2248 previous) { this.previous = previous; }
        @Override public class_2248 previous() { return previous; }
    }
}
