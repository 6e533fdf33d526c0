/*
 * Item base class that adds one component to the tooltip list: method_43471 on the item's
 * method_7876 key plus ".tooltips", styled with field_1080 and field_1056, ahead of whatever the
 * super method_7851 adds. ThunderlanceItem carries its own copy of this code.
 */
package io.github.selnorel.gathering_storm.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TooltipItem extends class_1792 {
    public TooltipItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        String key = stack.method_7909().method_7876();
        tooltipComponents.add(
                class_2561.method_43471(key + ".tooltips").method_27692(class_124.field_1080)
                        .method_27692(class_124.field_1056)
        );
        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
    }
}
