// Stand-in for Minecraft: the client, with the resources it loads at start (language, item models,
// particle sprite sets), the entity renderers and particle providers made from what was registered,
// and a client world.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class Client {
    private final Map<class_2396<?>, class_707<?>> particleProviders = new HashMap<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    public final class_918 itemRenderer;
    public class_638 world;

    public Client() {
        class_7923.field_41178.entries().keySet().stream().map(class_2960::namespace).distinct().forEach(namespace -> {
            JsonObject lang = readJson("assets/" + namespace + "/lang/en_us.json");
            if (lang != null) {
                lang.entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
        });
        itemRenderer = new class_918(new class_1092(new class_1088()));
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618())));
        class_7923.field_41180.entries().forEach((id, type) -> {
            ParticleFactoryRegistry.PendingParticleFactory<?> pending = ParticleFactoryRegistry.getInstance().get(type.value());
            if (pending != null) {
                particleProviders.put(type.value(), pending.create(sprites(id)));
            }
        });
        newWorld();
    }

    /** A particle type's sprite set: the textures its particles/<path>.json lists, as the game names them. */
    private static FabricSpriteProvider sprites(class_2960 type) {
        String path = "assets/" + type.namespace() + "/particles/" + type.path() + ".json";
        JsonObject json = readJson(path);
        if (json == null) {
            throw new IllegalStateException("Missing texture list for particle " + type);
        }
        List<class_1058> sprites = new ArrayList<>();
        for (JsonElement texture : json.getAsJsonArray("textures")) {
            class_2960 id = class_2960.method_60654(texture.getAsString());
            sprites.add(new class_1058(class_2960.method_60655(id.namespace(), "particle/" + id.path())));
        }
        return () -> sprites;
    }

    static JsonObject readJson(String path) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void newWorld() { world = new class_638(particleProviders); }

    /** The renderer the client made for the entity's type, or null when none was registered. */
    public class_897<?> rendererFor(class_1297 entity) { return renderers.get(entity.getType()); }
}
