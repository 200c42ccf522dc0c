// Minecraft stand-in: Entity.
package net.minecraft;

public class class_1297 {
    /**
     * These fields are public here, whereas the game's Entity keeps position and yaw private
     * behind accessors.
     */
    public double x, y, z;
    public float yaw;

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
}
