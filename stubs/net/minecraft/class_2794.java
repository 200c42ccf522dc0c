// Minecraft stand-in: ChunkGenerator: buried treasure starts in about 1 chunk in 100, fixed by the seed and the chunk.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.Random;

public class class_2794 {
    private static final class_6880<class_3195> BURIED_TREASURE = new class_6880<>("buried_treasure");
    private final long seed;

    public class_2794(long seed) { this.seed = seed; }

    // Rings of chunks outwards from the centre's chunk; the nearest found on the first ring that has one wins
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6862<class_3195> structures, class_2338 center, int radius, boolean skipReferencedStructures) {
        // The world, the structure tag and skipReferencedStructures are ignored here, whereas
        // Minecraft's search uses them and can skip structures that are already referenced.
        for (int ring = 0; ring <= radius; ring++) {
            Pair<class_2338, class_6880<class_3195>> nearest = null;
            long nearestDistance = Long.MAX_VALUE;
            for (int x = -ring; x <= ring; x++) {
                for (int z = -ring; z <= ring; z++) {
                    if (Math.max(Math.abs(x), Math.abs(z)) != ring) continue;
                    Pair<class_2338, class_6880<class_3195>> found = method_41522(seed, (center.method_10263() >> 4) + x, (center.method_10260() >> 4) + z);
                    if (found == null) continue;
                    long dx = found.getFirst().method_10263() - center.method_10263(), dz = found.getFirst().method_10260() - center.method_10260();
                    long distance = dx * dx + dz * dz;
                    if (distance < nearestDistance) {
                        nearest = found;
                        nearestDistance = distance;
                    }
                }
            }
            if (nearest != null) return nearest;
        }
        return null;
    }

    private static Pair<class_2338, class_6880<class_3195>> method_41522(long seed, int chunkX, int chunkZ) {
        if (new Random(seed + chunkX * 341873128712L + chunkZ * 132897987541L).nextInt(100) != 0) return null;
        return Pair.of(new class_2338(chunkX * 16 + 9, 90, chunkZ * 16 + 9), BURIED_TREASURE);
    }
}
