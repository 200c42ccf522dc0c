// Minecraft stand-in: ServerWorld.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.HashMap;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final class_2794 generator;
    private final Map<class_9209, class_22> maps = new HashMap<>();

    public class_3218(long seed) { generator = new class_2794(seed); }
    /**
     * The id repeats until a map is stored here, whereas the game advances a saved counter on each
     * call.
     */
    public class_9209 method_17889() { return new class_9209(maps.size()); }
    public void method_17890(class_9209 id, class_22 state) { maps.put(id, state); }
    public class_22 method_17891(class_9209 id) { return maps.get(id); }

    public class_2338 method_8487(class_6862<class_3195> structure, class_2338 pos, int radius, boolean skipReferencedStructures) {
        Pair<class_2338, class_6880<class_3195>> found = generator.method_12103(this, structure, pos, radius, skipReferencedStructures);
        return found == null ? null : found.getFirst();
    }
}
