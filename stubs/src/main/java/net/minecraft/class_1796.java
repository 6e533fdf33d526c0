// Stand-in for Minecraft: ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();
    /**
     * Unlike the game, no update reaches the client.
     */
    public void method_7906(class_1792 item, int duration) { cooldowns.put(item, duration); }
    public boolean isCoolingDown(class_1792 item) { return cooldowns.containsKey(item); }

    void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
