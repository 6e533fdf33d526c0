// Stand-in for Minecraft: ItemGroup, a creative tab's list of stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    public final List<class_1799> stacks = new ArrayList<>();

    public interface class_7704 {
        void add(class_1799 stack);
        default void method_45421(class_1935 item) { add(new class_1799(item, 1)); }
    }
}
