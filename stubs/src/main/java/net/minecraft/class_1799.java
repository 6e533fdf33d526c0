// Stand-in for Minecraft: ItemStack, an item, a count and its enchantments.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
    /**
     * Gives null for EMPTY, where Minecraft gives the air item for any empty stack.
     */
    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return count; }
    public int method_7935(class_1309 user) { return item.method_7881(this, user); }
    /**
     * Always shrinks the count; Minecraft skips the decrease for a player in creative mode.
     */
    public void method_57008(int amount, class_1309 entity) { count -= amount; }
    public Map<class_6880<class_1887>, Integer> enchantments() { return enchantments; }
    public void enchant(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        nbt.putInt("count", count);
        class_2487 levels = new class_2487();
        enchantments.forEach((enchantment, level) -> levels.putInt(((class_6880.class_6883<class_1887>) enchantment).id().toString(), level));
        nbt.method_10566("enchantments", levels);
        return nbt;
    }

    public static class_1799 fromNbt(class_2487 nbt, class_5455 registries) {
        class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.method_60654(nbt.getString("id"))), nbt.getInt("count"));
        class_2487 levels = nbt.getCompound("enchantments");
        for (String id : levels.keys()) {
            stack.enchant(registries.method_30530(class_7924.field_41265).method_40290(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(id))), levels.getInt(id));
        }
        return stack;
    }

    /** The tooltip as the game lists it: the name, the item's own lines, then one line per enchantment. */
    public List<class_2561> getTooltip() {
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471(item.method_7876())));
        item.method_7851(this, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        // Each line is the bare enchantment key with no level, while Minecraft adds the level
        // numeral to enchantments whose maximum level is above one.
        enchantments.forEach((enchantment, level) -> lines.add(class_2561.method_43471("enchantment." + ((class_6880.class_6883<class_1887>) enchantment).id().toString().replace(':', '.'))));
        return lines;
    }

    void usageTick(class_1937 world, class_1309 user, int remainingUseTicks) { item.method_7852(world, user, this, remainingUseTicks); }
    void releaseUsing(class_1937 world, class_1309 user, int remainingUseTicks) { item.method_7840(this, world, user, remainingUseTicks); }
    boolean postHit(class_1309 target, class_1657 attacker) { return item.method_7873(this, target, attacker); }
}
