/*
 * Checks mod startup as the host performs it. After Started.game(), the registries must hold the
 * mod's entries and the captured stderr must hold the startup messages. A separate JVM run with an
 * extra examplemod descriptor on its classpath must print the greeting to that mod. The two
 * creative tabs must list the mod items in a fixed order.
 */
package io.github.selnorel.gathering_storm;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Game;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod loaded by the host's start from its fabric.mod.json. */
class StartTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("gathering_storm", path);
    }

    @Test
    void loadingRegistersEverythingAndLogs() {
        Started.game();
        assertNotNull(class_7923.field_41174.get(id("gathering_storm")));
        for (String item : List.of("cerulean_thunderlance", "verdant_thunderlance", "crimson_thunderlance", "electrized_reagent", "wool_scraps", "electrized_gold")) {
            assertNotNull(class_7923.field_41178.get(id(item)), item);
        }
        assertNotNull(class_7923.field_41177.get(id("owned_lightning_bolt")));
        assertNotNull(class_7923.field_41172.get(id("thunderlance_thrust")));
        assertNotNull(class_7923.field_41180.get(id("thunderlance_sweep")));
        assertNotNull(class_7923.field_41180.get(id("thunderlance_descending_sweep")));

        // The expected wording follows the fabric.development system property, so the test passes
        // in either launch mode.
        String environment = Boolean.getBoolean("fabric.development") ? "development" : "production";
        assertTrue(Started.LOG.contains("Hello from Common init on Fabric! we are currently in a " + environment + " environment!"), Started.LOG);
        assertTrue(Started.LOG.contains("The ID for diamonds is minecraft:diamond"));
        // With no examplemod on this JVM's classpath, its greeting must be absent.
        assertFalse(Started.LOG.contains("Hello to examplemod"));
    }

    @Test
    void greetsExamplemodOnlyWhenItIsLoaded(@TempDir Path examplemod) throws Exception {
        // A minimal mod descriptor in a temporary directory; that directory is appended to the
        // child's classpath.
        Files.writeString(examplemod.resolve("fabric.mod.json"), "{\"schemaVersion\": 1, \"id\": \"examplemod\", \"version\": \"1\"}");
        // The surefire property is preferred when it is set, falling back to java.class.path.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        // Forwards the -javaagent arguments so the child JVM runs with the same agents as this
        // one.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(arg -> arg.startsWith("-javaagent")).toList());
        command.addAll(List.of("-cp", classPath + java.io.File.pathSeparator + examplemod, Game.class.getName()));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("Hello to examplemod"), output);
        assertTrue(output.contains("examplemod"));
    }

    @Test
    void creativeTabsListTheModItems() {
        Game game = Started.game();
        // The order matters: the three lances go in one tab, and the scraps, reagent and gold go
        // in the other.
        assertEquals(List.of(CommonClass.CERULEAN_THUNDERLANCE, CommonClass.VERDANT_THUNDERLANCE, CommonClass.CRIMSON_THUNDERLANCE),
                game.tabs.get(class_7706.field_40202).stacks.stream().map(class_1799::method_7909).toList());
        assertEquals(List.of(CommonClass.WOOL_SCRAPS, CommonClass.ELECTRIZED_REAGENT, CommonClass.ELECTRIZED_GOLD),
                game.tabs.get(class_7706.field_41062).stacks.stream().map(class_1799::method_7909).toList());
    }
}
