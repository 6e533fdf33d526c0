package io.github.selnorel.gathering_storm;

import io.github.selnorel.gathering_storm.entity.OwnedLightningBolt;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.impl.Game;
import net.minecraft.*;

/**
 * Starts the game once for all tests, as the host starts it, and keeps what was logged meanwhile;
 * plus the few steps the tests share.
 */
public final class Started {
    public static final String LOG;

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                log.write(b);
                err.write(b);
            }
        }, true));
        try {
            Game.start();
        } finally {
            System.setErr(err);
        }
        LOG = log.toString();
    }

    /** The started game with a fresh, empty server world and client world. */
    public static Game game() {
        return Game.start().freshWorld();
    }

    /** Places the entity and adds it to its world. */
    public static <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_29495(new class_243(x, y, z));
        entity.method_37908().method_8649(entity);
        return entity;
    }

    public static Mob mob(class_1937 level, class_1299<? extends Mob> type, double x) {
        return spawn(type.method_5883(level), x, 64, 0);
    }

    public static void ticks(Game game, int count) {
        for (int i = 0; i < count; i++) {
            game.server.tick();
        }
    }

    public static void mark(class_1309 entity, int duration, int amplifier) {
        entity.method_6092(new class_1293(CommonClass.GATHERING_STORM_EFFECT, duration, amplifier, false, false, false));
    }

    /** The Gathering Storm amplifier, or -1 when unmarked. */
    public static int amplifier(class_1309 entity) {
        class_1293 effect = entity.method_6112(CommonClass.GATHERING_STORM_EFFECT);
        return effect == null ? -1 : effect.method_5578();
    }

    public static List<OwnedLightningBolt> bolts(class_1937 level) {
        return level.entities().stream().filter(OwnedLightningBolt.class::isInstance).map(OwnedLightningBolt.class::cast).toList();
    }

    public static long particles(class_1937 level) {
        return level.sent.stream().filter(sent -> sent.kind().equals("particle")).count();
    }

    public static class_1799 enchanted(class_1799 stack, class_5321<class_1887> enchantment, int level) {
        stack.enchant(class_5455.INSTANCE.method_30530(class_7924.field_41265).method_40290(enchantment), level);
        return stack;
    }
}
