// Stand-in for Minecraft: ArmorMaterials; a material is named by its holder.
package net.minecraft;

public class class_1740 {
    public static final class_6880<String> LEATHER = material("leather");
    public static final class_6880<String> field_7887 = material("chainmail");
    public static final class_6880<String> field_7892 = material("iron");
    public static final class_6880<String> field_21977 = material("netherite");
    private static class_6880<String> material(String name) { return new class_6880.class_6883<>(class_2960.method_60655("minecraft", name), name); }
}
