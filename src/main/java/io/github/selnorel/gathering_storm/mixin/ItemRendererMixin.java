/*
 * Swaps the models used to draw three thunderlance item variants inside the item renderer.
 * getThunderLanceInHandModel runs at the start of the model lookup and answers with each variant's
 * in-hand model. modifyThunderLanceModel then rewrites the model argument of render and, for three
 * display contexts, puts the variant's inventory model in its place. Both reach models through the
 * shadowed method_4012 accessor, and the in-hand ids they ask for are the ones ModelBakeryMixin
 * adds when the bakery is built.
 */
package io.github.selnorel.gathering_storm.mixin;

import io.github.selnorel.gathering_storm.CommonClass;

import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_763;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    // 使用 ModifyVariable 来修改 bakedModel
    @ModifyVariable(
        method = "render",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z", ordinal = 0),
        ordinal = 0,
        argsOnly = true
    )
    private class_1087 modifyThunderLanceModel(
        class_1087 originalModel,
        class_1799 itemStack,
        class_811 displayContext,
        boolean leftHand,
        class_4587 poseStack,
        class_4597 buffer,
        int combinedLight,
        int combinedOverlay
    ) {
        // 检查物品是否是 THUNDERLANCE
        if (itemStack.method_31574(CommonClass.CERULEAN_THUNDERLANCE)) {
            // Only these three display contexts take the inventory model; in any other context the
            // check falls through and render keeps the model it was given.
            boolean usesInventoryModel = displayContext == class_811.field_4317 ||
                                  displayContext == class_811.field_4318 ||
                                  displayContext == class_811.field_4319;
            if (usesInventoryModel) {
                // The replacement is looked up by id on each call, not cached, and returned at
                // once so the later checks are skipped.
                return this.method_4012().method_3303().method_4742(CommonClass.CERULEAN_THUNDERLANCE_MODEL);
            }
        }
        // The three blocks differ only in item and model id, so a new variant needs its own block
        // here and in getThunderLanceInHandModel.
        if (itemStack.method_31574(CommonClass.VERDANT_THUNDERLANCE)) {
            boolean usesInventoryModel = displayContext == class_811.field_4317 ||
                                  displayContext == class_811.field_4318 ||
                                  displayContext == class_811.field_4319;
            if (usesInventoryModel) {
                return this.method_4012().method_3303().method_4742(CommonClass.VERDANT_THUNDERLANCE_MODEL);
            }
        }
        if (itemStack.method_31574(CommonClass.CRIMSON_THUNDERLANCE)) {
            boolean usesInventoryModel = displayContext == class_811.field_4317 ||
                                  displayContext == class_811.field_4318 ||
                                  displayContext == class_811.field_4319;
            if (usesInventoryModel) {
                return this.method_4012().method_3303().method_4742(CommonClass.CRIMSON_THUNDERLANCE_MODEL);
            }
        }

        // 其他情况返回原始模型
        return originalModel;
    }

    /**
     * Shadowed accessor on class_918 that both handlers call to reach the model lookup.
     */
    @Shadow
    public abstract class_763 method_4012();

    // 使用 Inject 来处理 getModel
    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true)
    private void getThunderLanceInHandModel(class_1799 stack, class_1937 level, class_1309 entity, int seed, CallbackInfoReturnable<class_1087> cir) {
        // Injected at HEAD with cancellable set, so setReturnValue ends getModel before its own
        // lookup; stacks matching none of the three checks run the original code.
        if (stack.method_31574(CommonClass.CERULEAN_THUNDERLANCE)) {
            cir.setReturnValue(this.method_4012().method_3303().method_4742(CommonClass.CERULEAN_THUNDERLANCE_IN_HAND_MODEL));
        }
        if (stack.method_31574(CommonClass.VERDANT_THUNDERLANCE)) {
            cir.setReturnValue(this.method_4012().method_3303().method_4742(CommonClass.VERDANT_THUNDERLANCE_IN_HAND_MODEL));
        }
        // These are separate ifs, not else-ifs, so if a stack matched more than one, the last
        // value set would be returned.
        if (stack.method_31574(CommonClass.CRIMSON_THUNDERLANCE)) {
            cir.setReturnValue(this.method_4012().method_3303().method_4742(CommonClass.CRIMSON_THUNDERLANCE_IN_HAND_MODEL));
        }
    }

}
