// Stand-in for Minecraft: MutableText, a translatable text with its formatting.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public class class_5250 implements class_2561 {
    private final String key;
    /**
     * The game merges these into a Style instead.
     */
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);
    class_5250(String key) { this.key = key; }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public Set<class_124> formatting() { return formatting; }
    @Override public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
