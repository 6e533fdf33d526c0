// Stand-in for Minecraft: LightningRodBlock, with a facing and a powered state.
package net.minecraft;

public class class_5554 extends class_2248 {
    public static final class_2753 field_10927 = new class_2753();
    public static final class_2769<Boolean> POWERED = new class_2769<>();
    public void method_31648(class_2680 state, class_1937 world, class_2338 pos) { world.method_8501(pos, state.with(POWERED, true)); }
}
