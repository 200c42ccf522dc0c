// Minecraft stand-in: ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;
    private final int level;

    public class_2168(class_3218 world, class_3222 player, int level) { this.world = world; this.player = player; this.level = level; }
    public boolean method_9259(int level) { return this.level >= level; }
    public class_3218 method_9225() { return world; }
    /**
     * Prints to standard output and ignores broadcastToOps, which in the game also tells
     * operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { System.out.println(feedback.get().getString()); }
    public void method_9213(class_2561 message) { System.out.println(message.getString()); }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
