// Stand-in for Minecraft: Item, with the overridable hooks the game calls.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    final class_9285 attributes;
    public class_1792(class_1792.class_1793 settings) { this.attributes = settings.attributes; }
    @Override public class_1792 asItem() { return this; }
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.NONE; }
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.pass(user.method_5998(hand)); }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    /**
     * Always false here, while Minecraft's Item shows a glint on an enchanted stack.
     */
    public boolean method_7870(class_1799 stack) { return false; }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.PASS; }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public static class class_1793 {
        class_9285 attributes = new class_9285(0);

        public class_1793 method_57348(class_9285 attributes) {
            this.attributes = attributes;
            return this;
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
