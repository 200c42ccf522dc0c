// Minecraft stand-in: RegistryEntry.
package net.minecraft;

/**
 * A plain class holding an id here, whereas the game's registry entry is an interface.
 */
public class class_6880<T> {
    private final String id;

    public class_6880(String id) { this.id = id; }
    @Override public String toString() { return id; }
}
