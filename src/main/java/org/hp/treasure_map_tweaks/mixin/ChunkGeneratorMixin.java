/*
 * Makes a chunk-generator structure search skip targets a player has already used. Once
 * method_41522 returns, a result is replaced with null if its position, packed by
 * TreasureMapData.pack, is in the current thread's search context set.
 */
package org.hp.treasure_map_tweaks.mixin;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3195;
import net.minecraft.class_6880;

import org.hp.treasure_map_tweaks.common.TreasureMapData;
import org.hp.treasure_map_tweaks.common.TreasureMapSearchContext;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2794.class)
public abstract class ChunkGeneratorMixin
{
    /**
     * setReturnValue needs cancellable = true, and at RETURN the original result is already
     * computed.
     */
    @Inject(method = "method_41522", at = @At("RETURN"), cancellable = true)
    private static void treasureMapTweaks$skipUsedTarget(
        CallbackInfoReturnable<Pair<class_2338, class_6880<class_3195>>> cir)
    {
        TreasureMapSearchContext.State state = TreasureMapSearchContext.current();

        // Without a context no filter applies, and a null result is left as it is.
        if (state != null && cir.getReturnValue() != null
            && state.usedTargets().contains(TreasureMapData.pack(cir.getReturnValue().getFirst())))
        {
            cir.setReturnValue(null);
        }
    }
}
