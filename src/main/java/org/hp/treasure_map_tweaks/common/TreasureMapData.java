/*
 * Finds a treasure target in three places: an item stack's decoration component, the player's
 * inventory stacks whose map id matches, or a map state's decorations. Each lookup returns the
 * first decoration whose type equals class_21.field_110, or null when none matches. pack folds two
 * int coordinates into one long key.
 */
package org.hp.treasure_map_tweaks.common;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_20;
import net.minecraft.class_21;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_9209;
import net.minecraft.class_9292;
import net.minecraft.class_9334;

public final class TreasureMapData {

    private TreasureMapData() {
    }

    public static TreasureMapTarget findTarget(class_1799 stack) {
        class_9292 decorations = stack.method_57824(class_9334.field_49647);
        if (decorations == null) {
            return null;
        }

        for (class_9292.class_9293 decoration : decorations.comp_2404().values()) {
            if (decoration.comp_2405().equals(class_21.field_110)) {
                return new TreasureMapTarget(decoration.comp_2406(), decoration.comp_2407());
            }
        }

        return null;
    }

    /**
     * field_7547 is searched first, moving past a stack that has the id but no matching
     * decoration. In field_7544 the first stack with the id ends the search, even if it yields
     * null.
     */
    public static TreasureMapTarget findTarget(class_1657 player, class_9209 mapId) {
        class_1661 inventory = player.method_31548();
        for (class_1799 stack : inventory.field_7547) {
            if (mapId.equals(stack.method_57824(class_9334.field_49646))) {
                TreasureMapTarget target = findTarget(stack);
                if (target != null) {
                    return target;
                }
            }
        }

        for (class_1799 stack : inventory.field_7544) {
            if (mapId.equals(stack.method_57824(class_9334.field_49646))) {
                return findTarget(stack);
            }
        }

        return null;
    }

    public static TreasureMapTarget findTarget(class_22 data) {
        for (class_20 decoration : data.method_32373()) {
            if (decoration.comp_1842().equals(class_21.field_110)) {
                // Decoration offsets are stored in half-pixel units relative to the map centre
                double blocksPerHalfPixel = (1 << data.field_119) / 2.0d;
                return new TreasureMapTarget(
                        data.field_116 + decoration.comp_1843() * blocksPerHalfPixel,
                        data.field_115 + decoration.comp_1844() * blocksPerHalfPixel
                );
            }
        }

        return null;
    }

    public static long pack(class_2338 pos) {
        // Only method_10263 and method_10260 feed the key, so positions equal in those two pack to
        // the same long.
        return pack(pos.method_10263(), pos.method_10260());
    }

    // Packs x into the high 32 bits and z into the low 32 bits
    public static long pack(int x, int z) {
        // Masking z stops a negative z from sign-extending into x's half, e.g. x=1, z=-1 gives
        // 0x00000001FFFFFFFF. The halves never overlap, so XOR acts as OR.
        return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
    }
}
