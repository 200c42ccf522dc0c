/*
 * Lets TreasureMapPlayerData fetch a player's persistent class_2487 data by casting the player.
 */
package org.hp.treasure_map_tweaks.common;

import net.minecraft.class_2487;

public interface PlayerDataAccess {
    class_2487 treasureMapTweaks$getPersistentData();
}
