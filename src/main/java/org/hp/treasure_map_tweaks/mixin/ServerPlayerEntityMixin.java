/*
 * After method_14203 on class_3222 runs, merges the old player's extra compound into this player's
 * via method_10543, so the treasure map data carries over.
 */
package org.hp.treasure_map_tweaks.mixin;

import net.minecraft.class_3222;

import org.hp.treasure_map_tweaks.common.PlayerDataAccess;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin
{
    /**
     * Runs whatever the alive flag is. The casts rely on both objects implementing
     * PlayerDataAccess through PlayerEntityMixin.
     */
    @Inject(method = "method_14203", at = @At("TAIL"))
    private void treasureMapTweaks$copyPersistentData(class_3222 oldPlayer, boolean alive, CallbackInfo ci)
    {
        ((PlayerDataAccess) this).treasureMapTweaks$getPersistentData()
            .method_10543(((PlayerDataAccess) oldPlayer).treasureMapTweaks$getPersistentData());
    }
}
