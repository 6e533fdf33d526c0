// Stand-in for Minecraft: PlayerManager.
package net.minecraft;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    public class_3324(MinecraftServer server) { this.server = server; }
    /**
     * Only overworld players, unlike Minecraft's.
     */
    public List<class_3222> method_14571() { return server.overworld.method_18766(player -> true); }
}
