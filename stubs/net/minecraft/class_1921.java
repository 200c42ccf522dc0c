// Minecraft stand-in: RenderLayer.
package net.minecraft;

public class class_1921 {
    private static final class_1921 TEXT_BACKGROUND = new class_1921();

    public static class_1921 method_49045() { return TEXT_BACKGROUND; }
}
