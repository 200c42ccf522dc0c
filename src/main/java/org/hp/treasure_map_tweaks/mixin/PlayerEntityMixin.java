/*
 * Gives every class_1657 an extra class_2487 compound exposed through PlayerDataAccess. It is read
 * in method_5749 and written in method_5652 under TreasureMapPlayerData.PERSISTED_NBT_TAG.
 */
package org.hp.treasure_map_tweaks.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.hp.treasure_map_tweaks.common.PlayerDataAccess;
import org.hp.treasure_map_tweaks.common.TreasureMapPlayerData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements PlayerDataAccess
{
    @Unique
    private class_2487 treasureMapTweaks$persistentData = new class_2487();

    @Override
    public class_2487 treasureMapTweaks$getPersistentData()
    {
        return treasureMapTweaks$persistentData;
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void treasureMapTweaks$readPersistentData(class_2487 nbt, CallbackInfo ci)
    {
        // Only a tag of type 10 under the key is taken. A missing key or another type resets the
        // data to an empty compound.
        treasureMapTweaks$persistentData = nbt.method_10573(TreasureMapPlayerData.PERSISTED_NBT_TAG, 10)
            ? nbt.method_10562(TreasureMapPlayerData.PERSISTED_NBT_TAG).method_10553()
            : new class_2487();
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void treasureMapTweaks$writePersistentData(class_2487 nbt, CallbackInfo ci)
    {
        // An empty compound writes nothing, so the key appears in saved data only once something
        // has been stored.
        if (!treasureMapTweaks$persistentData.method_33133())
        {
            nbt.method_10566(TreasureMapPlayerData.PERSISTED_NBT_TAG, treasureMapTweaks$persistentData.method_10553());
        }
    }
}
