// Minecraft stand-in: MapDecoration.
package net.minecraft;

import java.util.Optional;

public record class_20(class_6880<?> comp_1842, byte comp_1843, byte comp_1844, byte comp_1845, Optional<class_2561> comp_1846) {
}
