/*
 * Registers a "treasure_map_tweaks test_map" command, limited to sources that pass method_9259(2),
 * which builds a map for the executing player. The handler builds loot parameters from the
 * player's position and entity and wraps them in a loot context. It then applies a configured
 * class_111 function to a fresh class_1802.field_8895 stack. If the result is not
 * class_1802.field_8204, it reports that no treasure structure was found and returns 0. Otherwise
 * it hands the map to the player and returns 1.
 */
package org.hp.treasure_map_tweaks.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import net.minecraft.class_111;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_21;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_47;
import net.minecraft.class_7045;
import net.minecraft.class_7157;
import net.minecraft.class_8567;

import org.hp.treasure_map_tweaks.Config;

public final class TreasureMapTweaksCommands {

    private TreasureMapTweaksCommands() {
    }

    /**
     * The parameter list matches CommandRegistrationCallback, which is what lets onInitialize pass
     * this method as a method reference.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(
                class_2170.method_9247("treasure_map_tweaks")
                        .requires(source -> source.method_9259(2))
                        .then(
                                class_2170.method_9247("test_map")
                                        .executes(ctx -> giveTestMap(ctx.getSource()))
                        )
        );
    }

    private static int giveTestMap(class_2168 source) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        class_3218 level = source.method_9225();
        class_8567 lootParams = new class_8567.class_8568(level)
                .method_51874(class_181.field_24424, player.method_19538())
                .method_51877(class_181.field_1226, player)
                .method_51875(class_173.field_1179);
        class_47 lootContext = new class_47.class_48(lootParams).method_309(Optional.empty());
        // Config.treasureMapSearchRadius is read on every execution, so a changed radius takes
        // effect on the next command without registering it again.
        class_111 function = (class_111) class_111.method_492()
                .method_502(class_7045.field_37044)
                .method_499(class_21.field_110)
                .method_500((byte) 2)
                .method_35521(Config.treasureMapSearchRadius)
                .method_503(true)
                .method_515();
        class_1799 map = function.method_522(new class_1799(class_1802.field_8895), lootContext);
        // If the stack did not become class_1802.field_8204, no map was produced, and returning 0
        // makes Brigadier count the command as failed.
        if (!map.method_31574(class_1802.field_8204)) {
            source.method_9213(class_2561.method_43470("No treasure structure found within the configured search radius."));
            return 0;
        }

        // The same stack goes to method_7328 only when method_7270 returns false.
        if (!player.method_7270(map)) {
            player.method_7328(map, false);
        }
        source.method_9226(() -> class_2561.method_43470("Generated a treasure map for testing."), true);
        return 1;
    }
}
