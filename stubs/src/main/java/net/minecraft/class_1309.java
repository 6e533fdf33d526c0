// Stand-in for Minecraft: LivingEntity, with health, effects, hands, armour and item use.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20.0F;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    public final class_1799[] armor = {class_1799.EMPTY, class_1799.EMPTY, class_1799.EMPTY, class_1799.EMPTY};
    private class_1799 activeItem = class_1799.EMPTY;
    private int itemUseTimeLeft;
    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    public float getHealth() { return health; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    public boolean method_29504() { return health <= 0; }

    /**
     * Unlike Minecraft, armour and effects never lower the amount, and while field_6008 is above
     * 10 every hit is refused, where Minecraft still deals the part of a stronger hit above the
     * last one.
     */
    @Override public boolean method_5643(class_1282 source, float amount) {
        if (isInvulnerable() || method_29504() || field_6008 > 10) {
            return false;
        }
        health = Math.max(0, health - amount);
        field_6008 = 20;
        return true;
    }

    /** Adds the effect, or upgrades one already there when the new one is stronger or, at the same amplifier, longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.type());
        if (old != null && (effect.method_5578() < old.method_5578() || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) {
            return false;
        }
        effects.put(effect.type(), effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.MAIN_HAND ? mainHand : offHand; }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public Iterable<class_1799> method_5661() { return Arrays.asList(armor); }

    /**
     * The stub starts use even with an empty hand or an item already in use; Minecraft ignores the
     * call then.
     */
    public void method_6019(class_1268 hand) {
        activeItem = method_5998(hand);
        itemUseTimeLeft = activeItem.method_7935(this);
    }

    public boolean isUsingItem() { return !activeItem.method_7960(); }

    /** Lets go of the item in use: the item's release hook runs with the ticks left. */
    public void releaseUsingItem() {
        if (isUsingItem()) {
            activeItem.releaseUsing(method_37908(), this, itemUseTimeLeft);
        }
        activeItem = class_1799.EMPTY;
    }

    @Override public void method_5773() {
        super.method_5773();
        if (isUsingItem()) {
            activeItem.usageTick(method_37908(), this, itemUseTimeLeft);
            // Here the count keeps falling below zero; Minecraft finishes the item's use when it
            // reaches zero.
            itemUseTimeLeft--;
        }
        if (field_6008 > 0) {
            field_6008--;
        }
    }

    @Override public void method_5670() {
        super.method_5670();
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (effects.get(effect.type()) == effect && !effect.update(this)) {
                effects.remove(effect.type(), effect);
            }
        }
    }
}
