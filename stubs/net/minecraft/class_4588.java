// Minecraft stand-in: VertexConsumer.
package net.minecraft;

import org.joml.Matrix4f;

/**
 * Ignores all data and returns this, whereas the game's consumers write each vertex into a buffer.
 */
public interface class_4588 {
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { return this; }
    default class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }
    default class_4588 method_60803(int light) { return this; }
}
