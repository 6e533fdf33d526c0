// Stand-in for Minecraft: NbtList, a list of tags.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    /** The number at the index, or 0 when it is missing. */
    public float getFloat(int index) { return index < size() && get(index) instanceof class_2494 f ? f.value() : 0.0F; }
}
