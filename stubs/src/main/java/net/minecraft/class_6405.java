// Stand-in for Minecraft: LightningStrikeCriterion; records each trigger.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6405 {
    public final List<class_3222> triggered = new ArrayList<>();
    public void method_37240(class_3222 player, class_1538 lightning, List<class_1297> bystanders) { triggered.add(player); }
}
