/*
 * When used on a block whose state matches class_2246.field_27171, on a level without field_9236
 * set, spawns an OWNED_LIGHTNING_BOLT at amplifier 0 with method_29498(true). It then calls
 * method_57008(1, ...) on the stack and method_7906(this, 20) on the user's method_7357. The super
 * result is returned in every case, so the block check gates only these side effects.
 */
package io.github.selnorel.gathering_storm.item;

import io.github.selnorel.gathering_storm.CommonClass;
import io.github.selnorel.gathering_storm.entity.OwnedLightningBolt;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;

public class WoolScrapsItem extends TooltipItem {
    public WoolScrapsItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 useOnContext) {
        class_1937 level = useOnContext.method_8045();
        if (!level.field_9236 && level.method_8320(useOnContext.method_8037()).method_27852(class_2246.field_27171)) {
            OwnedLightningBolt lightning = CommonClass.OWNED_LIGHTNING_BOLT.method_5883(level);
            // Placed on top of the rod, so the bolt's strike position is the rod itself.
            lightning.method_29495(class_243.method_24955(useOnContext.method_8037().method_10084()));
            lightning.method_29498(true);
            lightning.setAmplifier(0);
            level.method_8649(lightning);

            useOnContext.method_8041().method_57008(1, useOnContext.method_8036());
            useOnContext.method_8036().method_7357().method_7906(this, 20);
        }

        return super.method_7884(useOnContext);
    }
}
