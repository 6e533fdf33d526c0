// Stand-in for Minecraft: Text; translatable text resolves through the loaded language file.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    Map<String, String> LANGUAGE = new HashMap<>();
    static class_5250 method_43471(String key) { return new class_5250(key); }
    String getString();
}
