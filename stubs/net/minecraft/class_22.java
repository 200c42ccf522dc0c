// Minecraft stand-in: MapState.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_22 {
    public final int field_116, field_115;
    public final byte field_119;
    public final class_5321<class_1937> field_118;
    public final Map<String, class_20> field_117 = new LinkedHashMap<>();

    // Centred on the map-grid cell (128 pixels of 2^scale blocks) that holds x, z
    public class_22(int x, int z, byte scale, class_5321<class_1937> dimension) {
        int size = 128 << scale;
        field_116 = Math.floorDiv(x + 64, size) * size + size / 2 - 64;
        field_115 = Math.floorDiv(z + 64, size) * size + size / 2 - 64;
        field_119 = scale;
        field_118 = dimension;
    }

    public Iterable<class_20> method_32373() { return field_117.values(); }
    public void method_32374() { }

    /**
     * Adds only this holder's marker and the stack's decorations; the game's update also tracks
     * each player holding the map and frames showing it, and drops markers of players who stop
     * holding it.
     */
    public void method_102(class_1657 player, class_1799 stack) {
        add(class_21.field_91, player.method_5477().getString(), player.method_23317(), player.method_23321(), player.method_36454());
        class_9292 decorations = stack.method_57824(class_9334.field_49647);
        if (decorations != null) decorations.comp_2404().forEach((key, decoration) -> {
            if (!field_117.containsKey(key)) add(decoration.comp_2405(), key, decoration.comp_2406(), decoration.comp_2407(), decoration.comp_2408());
        });
    }

    // Offsets are half-pixel bytes from the centre; a player off the map is marked at its nearest edge
    private void add(class_6880<?> type, String key, double x, double z, double rotation) {
        float px = (float) (x - field_116) / (1 << field_119), pz = (float) (z - field_115) / (1 << field_119);
        byte bx = (byte) (int) (px * 2.0F + 0.5), bz = (byte) (int) (pz * 2.0F + 0.5), turn = 0;
        if (px >= -63.0F && pz >= -63.0F && px <= 63.0F && pz <= 63.0F) {
            turn = (byte) (int) ((rotation + (rotation < 0.0 ? -8.0 : 8.0)) * 16.0 / 360.0);
        } else {
            if (type != class_21.field_91) return;
            type = Math.abs(px) < 320.0F && Math.abs(pz) < 320.0F ? class_21.field_86 : class_21.field_87;
            bx = px <= -63.0F ? -128 : px >= 63.0F ? 127 : bx;
            bz = pz <= -63.0F ? -128 : pz >= 63.0F ? 127 : bz;
        }
        class_20 decoration = new class_20(type, bx, bz, turn, Optional.empty());
        if (!decoration.equals(field_117.put(key, decoration))) method_32374();
    }
}
