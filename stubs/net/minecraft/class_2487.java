// Minecraft stand-in: NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) entries.put(key, element); }
    public void method_10564(String key, long[] value) { entries.put(key, value); }
    public class_2487 method_10562(String key) { return method_10573(key, 10) ? (class_2487) entries.get(key) : new class_2487(); }
    public long[] method_10565(String key) { return method_10573(key, 12) ? (long[]) entries.get(key) : new long[0]; }
    public boolean method_33133() { return entries.isEmpty(); }
    public class_2487 method_10553() { return new class_2487().method_10543(this); }

    /**
     * Only types 10 and 12 can match here; the game checks every tag type, with 99 for any number.
     */
    public boolean method_10573(String key, int type) {
        Object value = entries.get(key);
        return type == 10 ? value instanceof class_2487 : type == 12 && value instanceof long[];
    }

    public class_2487 method_10543(class_2487 other) {
        other.entries.forEach((key, value) -> entries.put(key,
                value instanceof class_2487 compound ? compound.method_10553() : value instanceof long[] array ? array.clone() : value));
        return this;
    }
}
