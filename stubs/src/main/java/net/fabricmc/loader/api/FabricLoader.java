// Stand-in for Fabric Loader: which mods are loaded, and whether this is a development run.
package net.fabricmc.loader.api;

import java.util.LinkedHashSet;
import java.util.Set;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /** Ids of the mods whose fabric.mod.json the start found on the class path. */
    public final Set<String> modIds = new LinkedHashSet<>();
    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return modIds.contains(id); }
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
