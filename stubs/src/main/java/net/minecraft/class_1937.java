// Stand-in for Minecraft: World, holding blocks, entities and a record of what it sends out.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    final class_8109 damageSources = new class_8109();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    /** Particles, sounds, level events and game events, in the order they went out. */
    public final List<Sent> sent = new ArrayList<>();
    private boolean thundering;
    protected class_1937(boolean isClient) { this.field_9236 = isClient; }

    public record Sent(String kind, Object what, class_243 pos) {
    }

    void send(String kind, Object what, class_243 pos) { sent.add(new Sent(kind, what, pos)); }
    public boolean method_8608() { return field_9236; }
    /**
     * A plain flag here; the game reports thunder only once its thunder gradient passes 0.9.
     */
    public boolean method_8546() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { send("sound", sound, new class_243(x, y, z)); }
    public void method_20290(int eventId, class_2338 pos, int data) { send("level_event", eventId, class_243.method_24955(pos)); }

    /**
     * Always true, with no neighbour updates, unlike the game, which returns false for an
     * unchanged state.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.x, pos.y, pos.z), state);
        return true;
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.AIR.defaultState()); }

    /** True when no block other than air stands anywhere above the position. */
    public boolean method_8311(class_2338 pos) { return blocks.entrySet().stream().noneMatch(e -> e.getKey().x == pos.x && e.getKey().z == pos.z && e.getKey().y > pos.y && !e.getValue().method_27852(class_2246.AIR)); }

    /**
     * Adds even an entity already present and returns true; the game refuses a duplicate UUID.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() { return entities; }
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { return entities.stream().filter(e -> e != except && !e.isRemoved() && e.method_5829().intersects(box) && predicate.test(e)).toList(); }

    public <T extends class_1309> T method_21726(Class<? extends T> type, class_4051 conditions, class_1309 searcher, double x, double y, double z, class_238 box) {
        class_243 from = new class_243(x, y, z);
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.method_5829().intersects(box)).map(type::cast)
                .filter(e -> conditions.test(searcher, e)).min(Comparator.comparingDouble(e -> e.method_19538().distanceTo(from))).orElse(null);
    }

    /** One game tick: every entity ticks once, then removed ones leave the world. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.field_6012++;
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::isRemoved);
    }
}
