// Stand-in for Minecraft: Enchantment, a data-driven entry read from its JSON definition.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_1887(JsonObject definition) {
}
