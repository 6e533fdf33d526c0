// Stand-in for Fabric API: the entries a tab event adds to.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final class_1761 group;
    public FabricItemGroupEntries(class_1761 group) { this.group = group; }
    @Override public void add(class_1799 stack) { group.stacks.add(stack); }
}
