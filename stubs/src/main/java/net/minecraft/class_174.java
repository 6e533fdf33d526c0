// Stand-in for Minecraft: Criteria, the two lightning criteria.
package net.minecraft;

public class class_174 {
    public static final class_2002 field_1202 = new class_2002();
    public static final class_6405 field_33871 = new class_6405();
}
