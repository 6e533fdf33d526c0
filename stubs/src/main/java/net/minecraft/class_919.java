// Stand-in for Minecraft: LightningEntityRenderer.
package net.minecraft;

public class class_919 extends class_897<class_1538> {
    public class_919(class_5617.class_5618 context) { super(context); }
}
