// Stand-in for Fabric API: FabricSpriteProvider, a particle type's sprite set picked by age as the game does.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;
import net.minecraft.class_1058;
import net.minecraft.class_4002;

public interface FabricSpriteProvider extends class_4002 {
    List<class_1058> getSprites();
    @Override default class_1058 method_18138(int age, int maxAge) { return getSprites().get(age * (getSprites().size() - 1) / maxAge); }
}
