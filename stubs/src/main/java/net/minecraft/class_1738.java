// Stand-in for Minecraft: ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_6880<String> material;

    /**
     * Unlike Minecraft's ArmorItem, no armour slot type is taken.
     */
    public class_1738(class_6880<String> material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
    }

    public class_6880<String> method_7686() { return material; }
}
