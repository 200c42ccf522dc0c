/*
 * Keeps each player's already-used map targets in the player's persistent data, as a long array
 * under USED_TARGETS_TAG with each position packed by TreasureMapData.pack. loadUsedTargets copies
 * the array into a new set. rememberTarget rereads the array, adds one target and writes the array
 * back only if that target was new.
 */
package org.hp.treasure_map_tweaks.common;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public final class TreasureMapPlayerData {

    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public static final String USED_TARGETS_TAG = "treasure_map_tweaks_used_targets";

    private TreasureMapPlayerData() {
    }

    public static LongOpenHashSet loadUsedTargets(class_3222 player) {
        LongOpenHashSet targets = new LongOpenHashSet();
        // An empty set is returned when the player does not implement PlayerDataAccess, or when
        // the tag is missing or not a long array.
        class_2487 persisted = getPersistedData(player);
        // 12 is the NBT type id of a long array
        if (persisted == null || !persisted.method_10573(USED_TARGETS_TAG, 12)) {
            return targets;
        }

        for (long value : persisted.method_10565(USED_TARGETS_TAG)) {
            targets.add(value);
        }

        return targets;
    }

    public static void rememberTarget(class_3222 player, class_2338 target) {
        class_2487 persisted = getPersistedData(player);
        if (persisted == null) {
            return;
        }

        // The set is rebuilt from the stored array on every call, so repeated values collapse and
        // the written array follows hash-set order rather than insertion order.
        LongOpenHashSet targets = new LongOpenHashSet();
        if (persisted.method_10573(USED_TARGETS_TAG, 12)) {
            for (long value : persisted.method_10565(USED_TARGETS_TAG)) {
                targets.add(value);
            }
        }

        // add returns false for a target that is already stored, so remembering the same position
        // twice leaves the tag unchanged.
        if (targets.add(TreasureMapData.pack(target))) {
            persisted.method_10564(USED_TARGETS_TAG, targets.toLongArray());
        }
    }

    private static class_2487 getPersistedData(class_3222 player) {
        if (player instanceof PlayerDataAccess access) {
            return access.treasureMapTweaks$getPersistentData();
        }
        return null;
    }
}
