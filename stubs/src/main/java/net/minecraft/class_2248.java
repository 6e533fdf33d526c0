// Stand-in for Minecraft: Block.
package net.minecraft;

public class class_2248 {
    /**
     * Default states here hold no properties, unlike the game's.
     */
    private final class_2680 defaultState = new class_2680(this, java.util.Map.of());
    public class_2680 defaultState() { return defaultState; }
}
