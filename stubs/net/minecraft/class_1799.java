// Minecraft stand-in: ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this.item = (class_1792) item; }
    /**
     * Only a null item counts as empty here, whereas the game also treats air and a zero count as
     * empty.
     */
    public boolean method_7960() { return item == null; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }
}
