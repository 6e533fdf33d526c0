// Stand-in for Minecraft: PlayerEntity, with cooldowns, attacks and item use.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1796 cooldowns = new class_1796();
    protected class_1657(class_1299<? extends class_1657> type, class_1937 world) { super(type, world); }
    public class_1796 method_7357() { return cooldowns; }

    /** Hits the target with the main-hand weapon's damage; a hit that lands runs the weapon's postHit. */
    public void attack(class_1309 target) {
        class_1799 weapon = method_6047();
        float damage = 1.0F + (float) (weapon.method_7960() ? 0 : weapon.method_7909().attributes.attackDamage());
        if (target.method_5643(new class_1282("player"), damage) && !weapon.method_7960()) {
            weapon.postHit(target, this);
        }
    }

    /** Right-click with the item in a hand. */
    public class_1271<class_1799> useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || cooldowns.isCoolingDown(stack.method_7909())) {
            return class_1271.pass(stack);
        }
        return stack.method_7909().method_7836(method_37908(), this, hand);
    }

    /** Right-click on a block with the item in a hand; nothing happens while the item cools down. */
    public class_1269 useItemOn(class_2338 pos, class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || cooldowns.isCoolingDown(stack.method_7909())) {
            return class_1269.PASS;
        }
        return stack.method_7909().method_7884(new class_1838(this, hand, pos));
    }

    @Override public void method_5773() {
        super.method_5773();
        cooldowns.tick();
    }
}
