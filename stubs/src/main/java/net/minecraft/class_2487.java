// Stand-in for Minecraft: NbtCompound, a string-keyed map of tags.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) values.put(key, element); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }
    public String getString(String key) { return (String) values.getOrDefault(key, ""); }
    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public class_2487 getCompound(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /**
     * Minecraft's getList also takes an element type and gives an empty list when it differs; this
     * stub takes any list.
     */
    public class_2499 getList(String key) { return values.get(key) instanceof class_2499 l ? l : new class_2499(); }
    public Iterable<String> keys() { return values.keySet(); }
}
