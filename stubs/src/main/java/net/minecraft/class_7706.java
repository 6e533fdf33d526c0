// Stand-in for Minecraft: ItemGroups, the keys of the creative tabs.
package net.minecraft;

public class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");
    public static final class_5321<class_1761> field_40202 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60655("minecraft", "combat"));
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60655("minecraft", "ingredients"));
}
