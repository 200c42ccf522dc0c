// Minecraft stand-in: MapRenderer.
package net.minecraft;

public class class_330 {
    /**
     * Draws nothing here, unlike the game's map renderer.
     */
    public void method_1773(class_4587 matrices, class_4597 vertexConsumers, class_9209 id, class_22 state, boolean hidePlayerIcons, int light) { }
}
