// Stand-in for Minecraft: Particle, moving by its velocity until it outlives its max age.
package net.minecraft;

public abstract class class_703 {
    public final class_638 field_3851;
    public double field_3874;
    public double field_3854;
    public double field_3871;
    public double field_3852;
    public double field_3869;
    public double field_3850;
    public int field_3866;
    public int field_3847;
    public boolean field_3843;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }

    public abstract class_3999 method_18122();

    /** As in the game: the tick that finds age already at max age marks it dead instead of moving. */
    public void method_3070() {
        if (field_3866++ >= field_3847) {
            field_3843 = true;
            return;
        }
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
    }
}
