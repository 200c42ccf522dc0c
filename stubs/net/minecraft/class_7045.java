// Minecraft stand-in: StructureTags.
package net.minecraft;

public final class class_7045 {
    public static final class_6862<class_3195> field_37044 = new class_6862<>();
}
