/*
 * After method_102 on class_22 updates a player, replaces that player's field_86 or field_87
 * decoration with a field_91 decoration turned to the player's yaw. This happens only when off-map
 * direction is enabled and TreasureMapData.findTarget finds a target on this map state.
 * Decorations live in field_117 keyed by the player's name string, and each change is followed by
 * method_32374. The boolean flags limit each info log to its first occurrence per map state. The
 * last logged decoration limits state logging to changes.
 */
package org.hp.treasure_map_tweaks.mixin;

import com.mojang.logging.LogUtils;

import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_20;
import net.minecraft.class_21;
import net.minecraft.class_22;
import net.minecraft.class_3532;

import org.hp.treasure_map_tweaks.Config;
import org.hp.treasure_map_tweaks.common.TreasureMapData;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_22.class)
public abstract class MapStateMixin
{
    private static final Logger LOGGER = LogUtils.getLogger();

    @Shadow
    @Final
    Map<String, class_20> field_117;

    /**
     * Set after the first hook call on this instance, so the startup log prints once per map
     * state.
     */
    @Unique
    private boolean treasureMapTweaks$loggedTickHook;

    @Unique
    private boolean treasureMapTweaks$loggedMissingTarget;

    @Unique
    private boolean treasureMapTweaks$loggedOffMapCandidate;

    @Unique
    private boolean treasureMapTweaks$loggedOffMapArrow;

    /**
     * Compared with equals, so identical decorations on later calls log nothing.
     */
    @Unique
    private class_20 treasureMapTweaks$lastLoggedDecoration;

    @Shadow
    abstract void method_32374();

    @Inject(method = "method_102", at = @At("TAIL"))
    private void treasureMapTweaks$redirectOffMapArrow(class_1657 player, class_1799 stack, CallbackInfo ci)
    {
        // The same name key is used for the put below, so the entry is replaced rather than added.
        String id = player.method_5477().getString();
        class_20 current = field_117.get(id);

        if (!treasureMapTweaks$loggedTickHook)
        {
            // Logged before the config check, so it also appears when the feature is disabled.
            LOGGER.info("Map update hook active: enabled={}, player={}, decorationType={}, hasTreasureTarget={}",
                Config.enableOffMapDirection,
                id,
                current == null ? "null" : current.comp_1842(),
                TreasureMapData.findTarget((class_22) (Object) this) != null);
            treasureMapTweaks$loggedTickHook = true;
        }

        if (!Config.enableOffMapDirection || current == null)
        {
            return;
        }

        if (!current.equals(treasureMapTweaks$lastLoggedDecoration))
        {
            LOGGER.info("Map player decoration state: player={}, type={}, x={}, z={}, rotation={}",
                id,
                current.comp_1842(),
                current.comp_1843(),
                current.comp_1844(),
                current.comp_1845());
            treasureMapTweaks$lastLoggedDecoration = current;
        }

        // Only field_86 and field_87 continue. An entry this hook has already turned into field_91
        // returns here unless method_102 sets it back.
        if (!current.comp_1842().equals(class_21.field_86) && !current.comp_1842().equals(class_21.field_87))
        {
            return;
        }

        if (!treasureMapTweaks$loggedOffMapCandidate)
        {
            LOGGER.info("Off-map player decoration candidate: player={}, type={}, x={}, z={}",
                id,
                current.comp_1842(),
                current.comp_1843(),
                current.comp_1844());
            treasureMapTweaks$loggedOffMapCandidate = true;
        }

        // Without a target there is nothing to point at, and the decoration is left as it was.
        if (TreasureMapData.findTarget((class_22) (Object) this) == null)
        {
            if (!treasureMapTweaks$loggedMissingTarget)
            {
                LOGGER.info("Off-map player decoration skipped because no RED_X decoration is present");
                treasureMapTweaks$loggedMissingTarget = true;
            }
            return;
        }

        // Convert the player's yaw into one of the 16 map rotation steps, rounding to the nearest step
        float wrappedRotation = class_3532.method_15393(player.method_36454());
        // Worked example: a wrapped yaw of 100 becomes 108, and 108 * 16 / 360 = 4.8 casts to 4. A
        // yaw of -100 becomes -108 and gives -4, because the cast truncates toward zero.
        wrappedRotation += wrappedRotation < 0.0F ? -8.0F : 8.0F;

        // Position and comp_1846 are kept from the current decoration; only the type and rotation
        // change.
        class_20 updated = new class_20(
            class_21.field_91,
            current.comp_1843(),
            current.comp_1844(),
            (byte) (wrappedRotation * 16.0F / 360.0F),
            current.comp_1846());

        // The equality check means put and method_32374 run only when the entry really differs,
        // not on every call.
        if (!updated.equals(current))
        {
            field_117.put(id, updated);
            method_32374();

            if (!treasureMapTweaks$loggedOffMapArrow)
            {
                LOGGER.info("Off-map player direction arrow applied: player={}, x={}, z={}, playerRotation={}, mapRotation={}",
                    id,
                    current.comp_1843(),
                    current.comp_1844(),
                    player.method_36454(),
                    updated.comp_1845());
                treasureMapTweaks$loggedOffMapArrow = true;
            }
        }
    }
}
