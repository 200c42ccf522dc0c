// Minecraft stand-in: Items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8895 = new class_1792();
    public static final class_1792 field_8204 = new class_1792();
}
