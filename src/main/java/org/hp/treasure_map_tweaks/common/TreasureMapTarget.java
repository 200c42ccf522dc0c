/*
 * A treasure map's target position, as block x and z.
 */
package org.hp.treasure_map_tweaks.common;

public record TreasureMapTarget(double x, double z) {
}
