// The start: the game's part, run through the loader. Arguments: x z yaw permissionLevel seed [x2 z2].
import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.*;
import org.hp.treasure_map_tweaks.common.TreasureMapData;
import org.hp.treasure_map_tweaks.common.TreasureMapPlayerData;

public class Example {
    /**
     * All players share this profile, hence one name, which is the key the map marker is read
     * under.
     */
    static final GameProfile PROFILE = new GameProfile("Player");
    static double x, z;
    static float yaw;

    public static void main(String[] args) throws Exception {
        x = arg(args, 0, 0);
        z = arg(args, 1, 0);
        yaw = (float) arg(args, 2, 0);
        // The seed is argument 4 and defaults to 42.
        class_3218 world = new class_3218((long) arg(args, 4, 42));
        // Constructing the manager fires the registration callback, so the mod's command exists
        // before give runs it.
        class_2170 commands = new class_2170(class_2170.class_5364.field_25421, new class_7157() {});
        class_3222 player = place(new class_3222(PROFILE));
        give(commands, new class_2168(world, player, (int) arg(args, 3, 2)));
        give(commands, new class_2168(world, player, (int) arg(args, 3, 2)));
        // Saving to a fresh compound and loading it into a new player with the same profile
        // imitates a rejoin.
        class_2487 nbt = new class_2487();
        player.method_5652(nbt);
        class_3222 rejoined = place(new class_3222(PROFILE));
        rejoined.method_5749(nbt);
        // Copying with alive false is what the game does when a player respawns after death.
        player = place(new class_3222(PROFILE));
        player.method_14203(rejoined, false);
        class_1799 map = give(commands, new class_2168(world, player, (int) arg(args, 3, 2)));
        // Each target packs x in the high 32 bits and z in the low 32, so 433791696696 splits into
        // 100 and -200.
        player.method_5652(nbt = new class_2487());
        for (long target : nbt.method_10562(TreasureMapPlayerData.PERSISTED_NBT_TAG).method_10565(TreasureMapPlayerData.USED_TARGETS_TAG)) {
            System.out.println("saved target: " + (double) (int) (target >> 32) + " " + (double) (int) target);
        }
        if (!map.method_31574(class_1802.field_8204)) return;

        // Arguments 5 and 6 default to the first position.
        x = arg(args, 5, x);
        z = arg(args, 6, z);
        class_9209 id = map.method_57824(class_9334.field_49646);
        class_22 state = world.method_17891(id);
        // place first moves this player to the second position, so its marker is computed from
        // there.
        state.method_102(place(player), map);
        class_20 marker = state.field_117.get(PROFILE.getName());
        System.out.println("decoration: " + marker.comp_1842() + " " + marker.comp_1843() + " " + marker.comp_1844() + " " + marker.comp_1845());

        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = place(new class_746(PROFILE));
        client.field_1724.method_7270(map);
        // 0xF000F0 is full block and sky light.
        new class_330().method_1773(new class_4587(), layer -> new class_4588() {}, id, state, false, 0xF000F0);
    }

    static <T extends class_1297> T place(T entity) {
        entity.x = x;
        entity.y = 64;
        entity.z = z;
        entity.yaw = yaw;
        return entity;
    }

    // Prints the new map's target, if one was given
    static class_1799 give(class_2170 commands, class_2168 source) throws Exception {
        List<class_1799> slots = source.method_9207().method_31548().field_7547;
        // method_7270 puts a stack into the first empty slot, so that slot is found before the
        // command and read after it.
        int slot = slots.indexOf(class_1799.field_8037);
        commands.method_44252(source, "treasure_map_tweaks test_map");
        var target = TreasureMapData.findTarget(slots.get(slot));
        if (target != null) System.out.println("map target: " + target.x() + " " + target.z());
        return slots.get(slot);
    }

    /**
     * Missing arguments take the fallback, and text that is not a number throws
     * NumberFormatException.
     */
    static double arg(String[] args, int index, double fallback) {
        return args.length > index ? Double.parseDouble(args[index]) : fallback;
    }
}
