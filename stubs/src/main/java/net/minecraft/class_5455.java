// Stand-in for Minecraft: DynamicRegistryManager; holds the data-driven enchantment registry,
// whose entries are read from data/<ns>/enchantment/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.Map;

public class class_5455 implements class_7225.class_7874 {
    public static final class_5455 INSTANCE = new class_5455();

    private final Map<class_5321<?>, class_2378<?>> registries = Map.of(class_7924.field_41265, new class_2378<class_1887>() {
        // Entries are read on first lookup and cached, while Minecraft loads them all with the
        // data packs.
        @Override public class_6880.class_6883<class_1887> method_40290(class_5321<class_1887> key) {
            class_2960 id = key.value();
            if (!byId.containsKey(id)) {
                JsonObject json = Client.readJson("data/" + id.namespace() + "/enchantment/" + id.path() + ".json");
                if (json == null) {
                    throw new IllegalStateException("Missing key in registry: " + id);
                }
                add(id, new class_1887(json));
            }
            return super.method_40290(key);
        }
    });

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key.value());
        }
        return (class_2378<E>) registry;
    }
}
