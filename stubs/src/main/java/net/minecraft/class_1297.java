// Stand-in for Minecraft: Entity.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 field_5974 = new class_5819();
    public int field_6012;
    public boolean field_6037;
    public int field_6008;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean onGround;
    private boolean invulnerable;
    private int fireTicks = -1;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() { return type; }
    public class_1937 method_37908() { return world; }
    public boolean method_5805() { return removalReason == null; }
    public class_5819 method_59922() { return field_5974; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public class_243 getVelocity() { return velocity; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public double method_23320() { return pos.field_1351 + type.height * 0.85; }
    public class_243 method_19538() { return pos; }
    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }
    public float method_17682() { return type.height; }

    public class_238 method_5829() {
        double w = type.width / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + type.height, pos.field_1350 + w);
    }

    public class_2338 method_24515() { return new class_2338(class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1351), class_3532.method_15357(pos.field_1350)); }
    public boolean method_24828() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerable() { return invulnerable; }
    public void method_29495(class_243 pos) { this.pos = pos; }
    /**
     * A tick here never moves the entity by its velocity and never updates onGround, which stays
     * whatever setOnGround last set.
     */
    public void method_5773() { method_5670(); }

    /**
     * Only counts fire down: no fire damage is dealt and nothing else happens, unlike the game's
     * base tick.
     */
    public void method_5670() {
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public void method_31472() { method_5650(class_5529.field_26999); }
    public void method_5650(class_5529 reason) { removalReason = reason; }
    public boolean isRemoved() { return removalReason != null; }
    public void method_32876(class_6880<class_5712> event) { world.send("game_event", event, pos); }
    public float method_5739(class_1297 other) { return (float) pos.distanceTo(other.pos); }
    public int method_20802() { return fireTicks; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public class_8109 method_48923() { return world.damageSources; }
    public class_5455 method_56673() { return world.method_30349(); }

    /**
     * An empty body that reads nothing, whereas in the game this method is abstract and each
     * entity class reads its own saved data.
     */
    protected void method_5749(class_2487 nbt) {
    }

    public enum class_5529 {
        field_26999
    }
}
