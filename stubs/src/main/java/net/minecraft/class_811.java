// Stand-in for Minecraft: ModelTransformationMode, with the names NBT uses.
package net.minecraft;

public enum class_811 {
    NONE("none"),
    THIRD_PERSON_LEFT_HAND("thirdperson_lefthand"),
    THIRD_PERSON_RIGHT_HAND("thirdperson_righthand"),
    FIRST_PERSON_LEFT_HAND("firstperson_lefthand"),
    FIRST_PERSON_RIGHT_HAND("firstperson_righthand"),
    field_4317("gui"),
    field_4318("ground"),
    field_4319("fixed");
    final String id;
    class_811(String id) { this.id = id; }
}
