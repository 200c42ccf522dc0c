// Minecraft stand-in: LootContextParameterSet.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
    final class_3218 world;
    final Map<class_169<?>, Object> parameters = new HashMap<>();

    class_8567(class_3218 world) { this.world = world; }

    public static class class_8568 {
        private final class_8567 set;

        public class_8568(class_3218 world) { set = new class_8567(world); }
        public <T> class_8568 method_51874(class_169<T> parameter, T value) { set.parameters.put(parameter, value); return this; }
        public <T> class_8568 method_51877(class_169<T> parameter, T value) { return value == null ? this : method_51874(parameter, value); }
        /**
         * The type is ignored and no required parameters are checked here, whereas the game throws
         * when one is missing.
         */
        public class_8567 method_51875(class_176 type) { return set; }
    }
}
