// Stand-in for Minecraft: Registry, an id -> entry map that hands out one holder per entry.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    protected final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) { return registry.add(id, entry); }

    /**
     * The stub never freezes, so entries can be added at any time; a frozen Minecraft registry
     * throws on add.
     */
    protected class_6880.class_6883<T> add(class_2960 id, T entry) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        class_6880.class_6883<T> holder = new class_6880.class_6883<>(id, entry);
        byId.put(id, holder);
        byValue.put(entry, holder);
        return holder;
    }

    /**
     * The item registry gives null for an unknown entry or id here; Minecraft's item registry is
     * defaulted and gives air.
     */
    public class_2960 method_10221(T entry) {
        class_6880.class_6883<T> holder = byValue.get(entry);
        return holder == null ? null : holder.id();
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        class_6880.class_6883<T> holder = byId.get(key.value());
        if (holder == null) {
            throw new IllegalStateException("Missing key in registry: " + key.value());
        }
        return holder;
    }

    public T get(class_2960 id) {
        class_6880.class_6883<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public Map<class_2960, class_6880.class_6883<T>> entries() { return byId; }
}
