package io.github.selnorel.gathering_storm.particle;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2494;
import net.minecraft.class_2499;
import net.minecraft.class_8113;

import org.joml.Quaternionf;

/**
 * Item display that spins about Y and removes itself after lifetime counted ticks.
 */
public class ThunderlanceDisplayEntity extends class_8113.class_8122 {
    private int ticksLived = 0;
    /**
     * 40 ticks unless setup overrides it.
     */
    private int lifetime = 40;  // 默认存在2秒 (20 ticks/秒)
    /**
     * At 5 degrees per tick a full turn takes 72 ticks.
     */
    private float rotationSpeed = 5.0f;  // 每tick旋转5度
    private float currentRotation = 0f;
    private float scale = 1f;

    public ThunderlanceDisplayEntity(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * 设置展示实体
     * @param stack 显示的物品
     * @param lifetime 持续时间(ticks)
     * @param scale 缩放比例
     */
    public void setup(class_1799 stack, int lifetime, float scale) {
        this.lifetime = lifetime;
        this.scale = scale;

        // 设置物品显示
        class_2487 nbt = new class_2487();
        // The item is written first, then display mode, transformation and view range, all applied
        // in one method_5749 call.
        nbt.method_10566("item", stack.method_57358(this.method_56673()));
        nbt.method_10582("item_display", "ground");

        // 设置变换
        class_2487 transformation = new class_2487();

        // 设置缩放
        transformation.method_10566("scale", floats(scale, scale, scale));

        // 设置平移
        transformation.method_10566("translation", floats(0f, 0f, 0f));

        // 设置左旋转
        // x=y=z=0, w=1 is the identity quaternion, so the model starts unrotated.
        transformation.method_10566("left_rotation", floats(0f, 0f, 0f, 1f));

        // 设置右旋转
        transformation.method_10566("right_rotation", floats(0f, 0f, 0f, 1f));

        nbt.method_10566("transformation", transformation);

        // 设置视距
        nbt.method_10548("view_range", 1.0f);

        // 应用数据
        this.method_5749(nbt);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Counting, spinning and removal only happen when field_9236 is false.
        if (!this.method_37908().field_9236) {
            this.ticksLived++;

            // 旋转动画
            this.currentRotation += rotationSpeed;
            // Speed is below 360, so one subtraction keeps the angle in [0, 360).
            if (this.currentRotation >= 360f) {
                this.currentRotation -= 360f;
            }

            // 更新旋转
            updateRotation(currentRotation);

            // 检查是否应该消失
            if (this.ticksLived >= this.lifetime) {
                // A lifetime of 0 or less removes the entity on its first counted tick.
                this.method_31472();
            }
        }
    }

    private void updateRotation(float yRotation) {
        // 使用四元数进行旋转
        Quaternionf quat = new Quaternionf().rotateY((float) Math.toRadians(yRotation));

        // A transformation is read only whole, so scale, translation and right_rotation are written again.
        class_2487 nbt = new class_2487();
        class_2487 transformation = new class_2487();
        transformation.method_10566("scale", floats(scale, scale, scale));
        transformation.method_10566("translation", floats(0f, 0f, 0f));

        // 设置左旋转（水平旋转）
        transformation.method_10566("left_rotation", floats(quat.x, quat.y, quat.z, quat.w));
        transformation.method_10566("right_rotation", floats(0f, 0f, 0f, 1f));

        nbt.method_10566("transformation", transformation);

        // 应用更新
        this.method_5749(nbt);
    }

    /** Vectors and quaternions are read as lists of floats. */
    private static class_2499 floats(float... values) {
        class_2499 list = new class_2499();
        for (float value : values) {
            list.add(class_2494.method_23244(value));
        }
        return list;
    }
}
