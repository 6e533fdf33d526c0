// Stand-in for Minecraft: StatusEffects, the vanilla effects the mod uses.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5902 = register("levitation", class_4081.field_18272);
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", class_4081.BENEFICIAL);
    /**
     * Every effect gets color 0 here; the game gives each effect its own color.
     */
    private static class_6880<class_1291> register(String path, class_4081 category) { return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", path), new class_1291(category, 0)); }
}
