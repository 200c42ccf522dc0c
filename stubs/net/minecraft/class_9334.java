// Minecraft stand-in: DataComponentTypes.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9209> field_49646 = new class_9331<>();
    public static final class_9331<class_9292> field_49647 = new class_9331<>();
}
