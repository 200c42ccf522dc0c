// Minecraft stand-in: ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    public class_3222(GameProfile profile) { super(profile); }
    /**
     * Copies nothing here, whereas the game carries data over from the old player.
     */
    public void method_14203(class_3222 oldPlayer, boolean alive) { }
}
