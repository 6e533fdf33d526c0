// Stand-in for Minecraft: ChanneledLightningCriterion; records each trigger.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_2002 {
    public final List<class_3222> triggered = new ArrayList<>();
    /**
     * The victims are ignored and no advancement is granted; Minecraft tests both against each
     * advancement's conditions.
     */
    public void method_8803(class_3222 player, Collection<? extends class_1297> victims) { triggered.add(player); }
}
