// Stand-in for Fabric Loader and the game's start: loads every fabric.mod.json on the class path,
// has Mixin weave their mixin configs, runs the main then the client entrypoints, builds the
// creative tabs and the client, and makes a server with an overworld.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Client;
import net.minecraft.class_1294;
import net.minecraft.class_1761;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.server.MinecraftServer;

public class Game {
    private static Game instance;
    public final Map<class_5321<class_1761>, class_1761> tabs = new LinkedHashMap<>();
    public final Client client;
    public MinecraftServer server = new MinecraftServer();

    private Game() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                if (FabricLoader.getInstance().modIds.add(mod.get("id").getAsString())) {
                    mods.add(mod);
                }
            }
        }
        for (JsonObject mod : mods) {
            for (JsonElement config : array(mod, "mixins")) {
                MixinAgent.addConfiguration(config.getAsString());
            }
        }
        MixinAgent.finishSetup();
        // Touching these registers the vanilla entries the mod reads, before any mod runs.
        List.of(class_1802.field_8477, class_1294.field_5902, class_3417.field_14865, class_2398.field_11207);
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (class_5321<class_1761> key : List.of(class_7706.field_40202, class_7706.field_41062)) {
            class_1761 tab = new class_1761();
            ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries(tab));
            tabs.put(key, tab);
        }
        client = new Client();
    }

    private static Iterable<JsonElement> array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : List.of();
    }

    /** The entrypoints of one kind that the mods' fabric.mod.json name, made in mod order. */
    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws Exception {
        List<Object> made = new ArrayList<>();
        for (JsonObject mod : mods) {
            for (JsonElement name : array(mod.getAsJsonObject("entrypoints"), kind)) {
                made.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return made;
    }

    /** Starts the game once; later calls hand back the same game. */
    public static synchronized Game start() {
        if (instance == null) {
            try {
                instance = new Game();
            } catch (Exception e) {
                throw new IllegalStateException("The game failed to start", e);
            }
        }
        return instance;
    }

    /** A new server with an empty overworld, and an empty client world, for a run of its own. */
    public Game freshWorld() {
        server = new MinecraftServer();
        client.newWorld();
        return this;
    }

    public class_3222 addPlayer(double x, double y, double z) {
        class_3222 player = new class_3222(server.overworld);
        player.method_29495(new class_243(x, y, z));
        server.overworld.method_8649(player);
        return player;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Loaded mods: " + String.join(", ", FabricLoader.getInstance().modIds));
    }
}
