// Minecraft stand-in: MathHelper.
package net.minecraft;

public final class class_3532 {
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0F;
        return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }
}
