// Minecraft stand-in: World.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>();

    /**
     * Every world returns the same fixed key here, unlike the game's key for each world.
     */
    public class_5321<class_1937> method_27983() { return field_25179; }
}
