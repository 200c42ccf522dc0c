/*
 * At the end of method_1773 on class_330, draws the horizontal distance from the local player to a
 * treasure target over the map. The target comes first from the player's copy of the map by mapId
 * and otherwise from the class_22 data. The distance is rounded to whole blocks, shown through the
 * translation key "treasure_map_tweaks.distance", and drawn at half scale over a dark quad. The
 * matrix stack is pushed and popped around the drawing.
 */
package org.hp.treasure_map_tweaks.mixin.client;

import com.mojang.logging.LogUtils;

import net.minecraft.class_1921;
import net.minecraft.class_22;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_330;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_9209;

import org.hp.treasure_map_tweaks.Config;
import org.hp.treasure_map_tweaks.common.TreasureMapData;
import org.hp.treasure_map_tweaks.common.TreasureMapTarget;
import org.joml.Matrix4f;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_330.class)
public abstract class MapRendererMixin
{
    /**
     * Static, so the debug line prints once across all maps, not once per map.
     */
    @Unique
    private static boolean treasureMapTweaks$loggedDistanceRenderer;

    private static final Logger LOGGER = LogUtils.getLogger();

    @Inject(method = "method_1773", at = @At("TAIL"))
    private void treasureMapTweaks$renderDistance(class_4587 matrices, class_4597 vertexConsumers,
        class_9209 mapId, class_22 data, boolean hidePlayerIcons, int light, CallbackInfo ci)
    {
        if (!Config.enableDistanceDisplay)
        {
            return;
        }

        class_310 minecraft = class_310.method_1551();

        // Skips when there is no player or world, or when the map's field_118 differs from the
        // world's method_27983 value.
        if (minecraft.field_1724 == null || minecraft.field_1687 == null
            || data.field_118 != minecraft.field_1687.method_27983())
        {
            return;
        }

        TreasureMapTarget target = TreasureMapData.findTarget(minecraft.field_1724, mapId);

        if (target == null)
        {
            target = TreasureMapData.findTarget(data);
        }

        if (target == null)
        {
            return;
        }

        // The flag is set only when debug logging is on, so turning debug on later still produces
        // the message once.
        if (!treasureMapTweaks$loggedDistanceRenderer && LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Treasure map distance renderer active for map {} with target ({}, {})",
                mapId.comp_2315(), target.x(), target.z());
            treasureMapTweaks$loggedDistanceRenderer = true;
        }

        // Only x and z count, height is ignored: a target at (100, 40) with the player at (70, 0)
        // gives hypot(30, 40) = 50.
        long distance = Math.round(Math.hypot(
            target.x() - minecraft.field_1724.method_23317(),
            target.z() - minecraft.field_1724.method_23321()));
        class_2561 text = class_2561.method_43469("treasure_map_tweaks.distance", distance);
        class_327 textRenderer = minecraft.field_1772;
        float textWidth = textRenderer.method_27525(text);

        matrices.method_22903();
        // At half scale the text spans textWidth * 0.5 map units, so moving left by textWidth *
        // 0.25 centres it on x = 64. For example, a width of 40 runs from 54 to 74.
        matrices.method_46416(64.0F - textWidth * 0.25F, 64.0F, -0.03F);
        matrices.method_22905(0.5F, 0.5F, 1.0F);
        Matrix4f textMatrix = matrices.method_23760().method_23761();
        // Dark background quad behind the text; 9.0F is the font line height
        class_4588 background = vertexConsumers.getBuffer(class_1921.method_49045());
        // The quad extends 2 units past the text on each side, from (-2, -2) to (textWidth + 2,
        // 10), with alpha 192 of 255.
        background.method_22918(textMatrix, -2.0F, -2.0F, 0.0F).method_1336(0, 0, 0, 192).method_60803(light);
        background.method_22918(textMatrix, -2.0F, 9.0F + 1.0F, 0.0F).method_1336(0, 0, 0, 192).method_60803(light);
        background.method_22918(textMatrix, textWidth + 2.0F, 9.0F + 1.0F, 0.0F).method_1336(0, 0, 0, 192).method_60803(light);
        background.method_22918(textMatrix, textWidth + 2.0F, -2.0F, 0.0F).method_1336(0, 0, 0, 192).method_60803(light);
        textRenderer.method_30882(text, 0.0F, 0.0F, -1, false,
            textMatrix, vertexConsumers,
            class_327.class_6415.field_33993, Integer.MIN_VALUE, light);
        // The pop matches the push before the translate, so the translate and scale do not carry
        // over to later drawing with the same matrices.
        matrices.method_22909();
    }
}
