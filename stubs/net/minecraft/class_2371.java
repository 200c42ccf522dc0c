// Minecraft stand-in: DefaultedList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

public class class_2371<E> extends ArrayList<E> {
    /**
     * This list can grow here, whereas the game's defaulted list of a given size is fixed.
     */
    public class_2371(int size, E fill) { super(Collections.nCopies(size, fill)); }
}
