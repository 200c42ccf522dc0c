/*
 * Loads four feature settings into public static fields from a line-based key=value file in the
 * Fabric config directory, writing a default file on first run. load resets every field to its
 * default before reading, so a missing key, an unrecognised value or an I/O failure leaves the
 * default in place. Blank lines and lines starting with # are skipped, and every other line is
 * split at its first '='.
 */
package org.hp.treasure_map_tweaks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.fabricmc.loader.api.FabricLoader;

public final class Config {

    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(Treasure_map_tweaks.MODID + "-common.toml");
    /**
     * Written as-is when no file exists; its values match the field initialisers and the resets in
     * load, so a first run and a later run with this file give the same settings.
     */
    private static final String DEFAULT_CONFIG = """
            # 是否显示玩家到藏宝地点的距离
            enableDistanceDisplay = true
            # 是否在地图外显示玩家朝向箭头
            enableOffMapDirection = true
            # 是否让同一玩家的藏宝图避开已记录的藏宝地点
            enableUniqueTreasureMaps = true
            # 玩家级去重搜索使用的最大结构搜索环数，范围为1至128
            treasureMapSearchRadius = 50
            """;

    public static boolean enableDistanceDisplay = true;
    public static boolean enableOffMapDirection = true;
    public static boolean enableUniqueTreasureMaps = true;
    public static int treasureMapSearchRadius = 50;

    private Config() {
    }

    public static void load() {
        // Resetting first means a key removed from the file goes back to its default on the next
        // call rather than keeping an earlier loaded value.
        enableDistanceDisplay = true;
        enableOffMapDirection = true;
        enableUniqueTreasureMaps = true;
        treasureMapSearchRadius = 50;

        try {
            Files.createDirectories(FILE.getParent());
            if (Files.notExists(FILE)) {
                // CREATE_NEW throws if the file appears between the check and the write; the outer
                // catch swallows that and the defaults stay. Parsing is skipped because the fields
                // already hold the values just written.
                Files.writeString(FILE, DEFAULT_CONFIG, StandardCharsets.UTF_8, StandardOpenOption.CREATE_NEW);
                return;
            }

            // Lines are applied in order, so if a key appears twice the later line wins.
            for (String line : Files.readAllLines(FILE, StandardCharsets.UTF_8)) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }

                int separator = trimmed.indexOf('=');
                if (separator < 0) {
                    continue;
                }

                String key = trimmed.substring(0, separator).trim();
                // Text after a # counts as a trailing comment, e.g. "treasureMapSearchRadius = 200
                // # far" yields "200".
                String value = trimmed.substring(separator + 1).split("#", 2)[0].trim();
                if (key.equals("enableDistanceDisplay")) {
                    // Only true or false, in any letter case, change the flag; any other value
                    // leaves it unchanged.
                    if (value.equalsIgnoreCase("true")) {
                        enableDistanceDisplay = true;
                    } else if (value.equalsIgnoreCase("false")) {
                        enableDistanceDisplay = false;
                    }
                } else if (key.equals("enableOffMapDirection")) {
                    if (value.equalsIgnoreCase("true")) {
                        enableOffMapDirection = true;
                    } else if (value.equalsIgnoreCase("false")) {
                        enableOffMapDirection = false;
                    }
                } else if (key.equals("enableUniqueTreasureMaps")) {
                    if (value.equalsIgnoreCase("true")) {
                        enableUniqueTreasureMaps = true;
                    } else if (value.equalsIgnoreCase("false")) {
                        enableUniqueTreasureMaps = false;
                    }
                } else if (key.equals("treasureMapSearchRadius")) {
                    try {
                        // Clamped to 1..128, e.g. 200 becomes 128 and 0 or -5 becomes 1; a
                        // non-numeric value leaves the field unchanged.
                        treasureMapSearchRadius = Math.max(1, Math.min(128, Integer.parseInt(value)));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }
}
