// Minecraft stand-in: MapDecorationTypes.
package net.minecraft;

public final class class_21 {
    public static final class_6880<?> field_91 = new class_6880<>("player");
    public static final class_6880<?> field_86 = new class_6880<>("player_off_map");
    public static final class_6880<?> field_87 = new class_6880<>("player_off_limits");
    public static final class_6880<?> field_110 = new class_6880<>("red_x");
}
