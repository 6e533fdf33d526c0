/*
 * Registers the three thunderlance in-hand model ids with the model bakery as it is built, so that
 * ItemRendererMixin can look them up later.
 */
package io.github.selnorel.gathering_storm.mixin;

import io.github.selnorel.gathering_storm.CommonClass;

import net.minecraft.class_1088;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1088.class)
public abstract class ModelBakeryMixin {

    // 用于添加额外模型的方法
    @Shadow
    protected abstract void method_61075(class_2960 location);

    // 在构造函数结束时添加我们的模型
    @Inject(method = "<init>", at = @At("RETURN"))
    private void loadThunderLanceModels(CallbackInfo ci) {
        // 添加专用的手持模型
        this.method_61075(CommonClass.CERULEAN_THUNDERLANCE_IN_HAND_MODEL.comp_2875());
        // comp_2875 turns each model id into the class_2960 location that method_61075 takes;
        // injecting at the constructor's RETURN means the bakery's fields are already set when
        // these are added.
        this.method_61075(CommonClass.VERDANT_THUNDERLANCE_IN_HAND_MODEL.comp_2875());
        this.method_61075(CommonClass.CRIMSON_THUNDERLANCE_IN_HAND_MODEL.comp_2875());
    }
}
