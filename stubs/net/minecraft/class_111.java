// Minecraft stand-in: ExplorationMapLootFunction.
package net.minecraft;

import java.util.Map;

public class class_111 implements class_117 {
    private final class_6862<class_3195> field_1035;
    private final class_112 builder;

    class_111(class_112 builder) { field_1035 = builder.destination; this.builder = builder; }

    public static class_112 method_492() { return new class_112(); }

    public class_1799 method_522(class_1799 stack, class_47 context) {
        if (!stack.method_31574(class_1802.field_8895)) return stack;
        class_243 origin = context.method_296(class_181.field_24424);
        if (origin == null) return stack;
        class_3218 world = context.method_299();
        class_2338 pos = world.method_8487(field_1035, new class_2338((int) Math.floor(origin.field_1352), (int) Math.floor(origin.field_1351),
                (int) Math.floor(origin.field_1350)), builder.searchRadius, builder.skipExistingChunks);
        if (pos == null) return stack;
        class_9209 id = world.method_17889();
        // Only a map state centred on the target is stored, whereas the game's function also marks
        // the explored terrain on the map before returning it.
        world.method_17890(id, new class_22(pos.method_10263(), pos.method_10260(), builder.zoom, world.method_27983()));
        class_1799 map = new class_1799(class_1802.field_8204);
        map.method_57379(class_9334.field_49646, id);
        map.method_57379(class_9334.field_49647, new class_9292(Map.of("+", new class_9292.class_9293(builder.decoration, pos.method_10263(), pos.method_10260(), 180.0F))));
        return map;
    }

    public static class class_112 implements class_117.class_118 {
        private class_6862<class_3195> destination;
        private class_6880<?> decoration;
        private byte zoom;
        private int searchRadius;
        private boolean skipExistingChunks;

        public class_112 method_502(class_6862<class_3195> destination) { this.destination = destination; return this; }
        public class_112 method_499(class_6880<?> decoration) { this.decoration = decoration; return this; }
        public class_112 method_500(byte zoom) { this.zoom = zoom; return this; }
        public class_112 method_35521(int searchRadius) { this.searchRadius = searchRadius; return this; }
        public class_112 method_503(boolean skipExistingChunks) { this.skipExistingChunks = skipExistingChunks; return this; }
        @Override public class_117 method_515() { return new class_111(this); }
    }
}
