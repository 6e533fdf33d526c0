// Stand-in for Minecraft: Random, backed by java.util.Random so a run can seed it.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();
    public int method_43048(int bound) { return random.nextInt(bound); }
    public long method_43055() { return random.nextLong(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
    public void setSeed(long seed) { random.setSeed(seed); }
}
