// Minecraft stand-in: PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    private final GameProfile profile;

    public class_1657(GameProfile profile) { this.profile = profile; }
    public class_1661 method_31548() { return inventory; }
    public GameProfile method_7334() { return profile; }
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    /**
     * Stores and reads nothing here, unlike the game, which saves the player's inventory and more.
     */
    public void method_5652(class_2487 nbt) { }
    public void method_5749(class_2487 nbt) { }

    public boolean method_7270(class_1799 stack) {
        int slot = inventory.field_7547.indexOf(class_1799.field_8037);
        if (slot < 0) return false;
        inventory.field_7547.set(slot, stack);
        return true;
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { return new class_1542(stack); }
}
