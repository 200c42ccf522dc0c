// Minecraft stand-in: PlayerInventory.
package net.minecraft;

/**
 * Lacks the armor list that Minecraft's inventory has.
 */
public class class_1661 {
    public final class_2371<class_1799> field_7547 = new class_2371<>(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = new class_2371<>(1, class_1799.field_8037);
}
