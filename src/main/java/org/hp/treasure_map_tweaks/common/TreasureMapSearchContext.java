/*
 * Carries the player, used-target set and search radius of one structure search in a thread-local,
 * so code deep inside that search, like ChunkGeneratorMixin, reads them with current(). clear must
 * follow, or later searches on the same thread still see the old state.
 */
package org.hp.treasure_map_tweaks.common;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.class_3222;

public final class TreasureMapSearchContext {

    private static final ThreadLocal<State> CURRENT = new ThreadLocal<>();

    private TreasureMapSearchContext() {
    }

    public static void begin(class_3222 player, LongOpenHashSet usedTargets, int searchRadius) {
        CURRENT.set(new State(player, usedTargets, searchRadius));
    }

    public static State current() {
        return CURRENT.get();
    }

    public static void clear() {
        CURRENT.remove();
    }

    public record State(class_3222 player, LongOpenHashSet usedTargets, int searchRadius) {
    }
}
