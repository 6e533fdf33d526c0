// Stand-in for Minecraft: SwordItem.
package net.minecraft;

public class class_1829 extends class_1792 {
    public class_1829(class_1832 material, class_1792.class_1793 settings) { super(settings); }
    /**
     * Only the damage is kept; Minecraft's version also adds an attack-speed modifier.
     */
    public static class_9285 method_57394(class_1832 material, int baseAttackDamage, float attackSpeed) { return new class_9285(baseAttackDamage + material.attackDamage()); }
    @Override public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return true; }
}
