/*
 * Hooks method_522 of class_111 so that, when unique treasure maps are enabled and field_1035
 * equals class_7045.field_37044, the structure lookup inside it is capped in radius and its result
 * is recorded for the player. The HEAD hook opens a TreasureMapSearchContext for the class_3222
 * taken from the loot context. The redirected method_8487 call reads that state, searches,
 * remembers the target and clears the context. The RETURN hook clears it again. Begin must run
 * before the redirected call, or the lookup falls back to the plain search.
 */
package org.hp.treasure_map_tweaks.mixin;

import com.mojang.logging.LogUtils;

import net.minecraft.class_111;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2338;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_47;
import net.minecraft.class_6862;
import net.minecraft.class_7045;

import org.hp.treasure_map_tweaks.Config;
import org.hp.treasure_map_tweaks.common.TreasureMapPlayerData;
import org.hp.treasure_map_tweaks.common.TreasureMapSearchContext;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_111.class)
public abstract class ExplorationMapLootFunctionMixin
{
    private static final Logger LOGGER = LogUtils.getLogger();

    @Shadow
    @Final
    private class_6862<class_3195> field_1035;

    @Inject(method = "method_522", at = @At("HEAD"))
    private void treasureMapTweaks$beginSearch(class_1799 stack, class_47 context,
        CallbackInfoReturnable<class_1799> cir)
    {
        // Either check failing leaves no context, so the redirect below takes its plain path.
        if (!Config.enableUniqueTreasureMaps || !class_7045.field_37044.equals(field_1035))
        {
            return;
        }

        // Presence is checked before method_296 reads the value, and only a class_3222 starts a
        // search.
        if (context.method_300(class_181.field_1226))
        {
            if (context.method_296(class_181.field_1226) instanceof class_3222 player)
            {
                TreasureMapSearchContext.begin(player, TreasureMapPlayerData.loadUsedTargets(player), Config.treasureMapSearchRadius);
            }
        }
    }

    @Inject(method = "method_522", at = @At("RETURN"))
    private void treasureMapTweaks$clearSearch(class_1799 stack, class_47 context,
        CallbackInfoReturnable<class_1799> cir)
    {
        // Clearing here also covers runs where the redirected lookup never happened, so a context
        // begun at HEAD does not outlive this call.
        TreasureMapSearchContext.clear();
    }

    @Redirect(
        method = "method_522",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_3218;method_8487(Lnet/minecraft/class_6862;Lnet/minecraft/class_2338;IZ)Lnet/minecraft/class_2338;"
        )
    )
    private class_2338 treasureMapTweaks$findUniqueTarget(class_3218 world,
        class_6862<class_3195> destination, class_2338 origin, int searchRadius, boolean skipExistingChunks)
    {
        TreasureMapSearchContext.State state = TreasureMapSearchContext.current();

        // A null state means HEAD did not begin a search, and the call keeps its original
        // arguments.
        if (state == null)
        {
            return world.method_8487(destination, origin, searchRadius, skipExistingChunks);
        }

        try
        {
            // The smaller radius wins: a caller passing 50 with a configured 100 searches 50, and
            // a configured 20 searches 20.
            int effectiveRadius = Math.min(searchRadius, state.searchRadius());
            class_2338 target = world.method_8487(destination, origin, effectiveRadius, skipExistingChunks);

            if (target != null)
            {
                // Only a found position is stored; a null result is logged and passed back to the
                // caller unchanged.
                TreasureMapPlayerData.rememberTarget(state.player(), target);
            }
            else
            {
                LOGGER.warn("No unused treasure structure found for player {} within {} search rings",
                    state.player().method_7334().getName(), effectiveRadius);
            }

            return target;
        }
        finally
        {
            // Clearing in finally, even when the search throws, means any later method_8487 call
            // in the same run takes the plain path.
            TreasureMapSearchContext.clear();
        }
    }
}
