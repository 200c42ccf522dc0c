// Minecraft stand-in: TextRenderer: a fixed width a character; drawing prints the text and where it lands.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public int method_27525(class_5348 text) { return text.getString().length() * 6; }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers,
            class_6415 layerType, int backgroundColor, int light) {
        Vector3f at = matrix.transformPosition(x, y, 0.0F, new Vector3f());
        System.out.println("draw text \"" + text.getString() + "\" at " + at.x + ", " + at.y);
        return (int) x + method_27525(text);
    }

    public enum class_6415 { field_33993 }
}
