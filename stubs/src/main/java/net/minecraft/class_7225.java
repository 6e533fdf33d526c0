// Stand-in for Minecraft: RegistryWrapper; only its WrapperLookup type is used.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
