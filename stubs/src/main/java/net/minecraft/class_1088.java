// Stand-in for Minecraft: ModelLoader, which loads every item's model from assets/<ns>/models/item/.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1088 {
    final Map<class_1091, class_1087> models = new LinkedHashMap<>();

    public class_1088() {
        for (class_2960 item : class_7923.field_41178.entries().keySet()) {
            method_61075(item);
        }
    }

    /** Loads <ns>:item/<path> under (id, "inventory"); without its file the id stays the missing model. */
    protected void method_61075(class_2960 id) {
        class_2960 model = class_2960.method_60655(id.namespace(), "item/" + id.path());
        if (Client.readJson("assets/" + model.namespace() + "/models/" + model.path() + ".json") != null) {
            models.put(new class_1091(id, "inventory"), new class_1087(model));
        }
    }
}
