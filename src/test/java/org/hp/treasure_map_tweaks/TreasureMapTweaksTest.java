/*
 * Runs an example program in a child JVM through Fabric's Knot launcher and checks the lines it
 * prints. Each run gets a fresh game directory, which is the child's working directory, with an
 * optional config file. One run without a config happens before all tests, and its output, the
 * config it wrote and its map targets fill static fields that most tests only read. The remaining
 * tests start their own runs with settings or arguments.
 */
package org.hp.treasure_map_tweaks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class TreasureMapTweaksTest {

    /**
     * JUnit fills this static directory once for the whole class, and each run makes its own
     * subdirectory prefixed game inside it.
     */
    @TempDir
    static Path games;
    /**
     * Config path of the latest run; runExample reads it right after run(null) has set it.
     */
    static Path config;
    static String out;
    static List<String> targets;

    // The example run through the loader in a child JVM, in a new game directory with the given config
    static String run(String settings, String... args) throws Exception {
        config = Files.createDirectories(Files.createTempDirectory(games, "game").resolve("config")).resolve("treasure_map_tweaks-common.toml");
        // With null no file is written, so the child starts with no config at all.
        if (settings != null) Files.writeString(config, settings);
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.Knot", "Example"));
        command.addAll(List.of(args));
        // The game directory, two levels above the config file, becomes the working directory, and
        // stderr joins stdout so a failed assertion shows everything.
        Process process = new ProcessBuilder(command).directory(config.getParent().getParent().toFile()).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    // Facing east, off the map of the target
    static String runOffTheMapOf(String target, String settings) throws Exception {
        // Example: the target "100 -250" gives x "100" and z "350.0", because the sum is a double.
        String[] xz = target.split(" ");
        return run(settings, "0", "0", "90", "2", "42", xz[0], "" + (Double.parseDouble(xz[1]) + 600));
    }

    static List<String> lines(String output, String prefix) {
        return output.lines().filter(line -> line.startsWith(prefix)).map(line -> line.substring(prefix.length())).toList();
    }

    @BeforeAll
    static void runExample() throws Exception {
        // The config the mod wrote is appended so tests can search its default keys; readString
        // throws if no file was written.
        out = run(null) + Files.readString(config);
        targets = lines(out, "map target: ");
    }

    @Test
    void startLoadsTheModAndWritesTheDefaultConfig() {
        assertTrue(out.contains("Treasure Map Tweaks initialized for Fabric 1.21.1"), out);
        assertTrue(out.contains("\nenableUniqueTreasureMaps = true\n") && out.contains("\ntreasureMapSearchRadius = 50\n"), out);
    }

    @Test
    void testMapCommandGivesAMap() {
        assertEquals(3, lines(out, "Generated a treasure map").size(), out);
        assertEquals(3, targets.size(), out);
    }

    @Test
    void eachMapOfAPlayerPointsAtANewTreasure() {
        assertEquals(3, new HashSet<>(targets).size(), out);
    }

    @Test
    void recordedTargetsPersistThroughRejoinAndRespawn() {
        // Compared as sets, so the order and any repeats of the saved lines don't matter.
        assertEquals(new HashSet<>(targets), new HashSet<>(lines(out, "saved target: ")), out);
    }

    @Test
    void distanceToTheTreasureIsDrawn() {
        String[] xz = targets.get(2).split(" ");
        // Distance from the origin, rounded: a target "30 40" would expect 50 blocks.
        long distance = Math.round(Math.hypot(Double.parseDouble(xz[0]), Double.parseDouble(xz[1])));
        assertTrue(out.contains("draw text \"Distance to treasure: " + distance + " blocks\""), out);
    }

    @Test
    void offMapHolderGetsAnArrowTurnedToHisYaw() throws Exception {
        assertTrue(lines(runOffTheMapOf(targets.get(2), null), "decoration: ").get(0).matches("player -?\\d+ 127 4"));
    }

    @Test
    void settingsTurnedOffLeaveTheirFeaturesUndone() throws Exception {
        String first = targets.get(0);
        // Values in mixed case, comment and blank lines, a line with no equals sign and a later
        // duplicate key with a trailing comment must still leave all three features off.
        String output = runOffTheMapOf(first, "# comment\n\nenableUniqueTreasureMaps = FALSE\nno setting\nenableOffMapDirection = maybe\n"
                + "enableOffMapDirection = false # off\nenableDistanceDisplay = False\n");
        // With unique maps off, all three maps point at the first target of the default run.
        assertEquals(List.of(first, first, first), lines(output, "map target: "));
        assertTrue(lines(output, "decoration: ").get(0).matches("player_off_map -?\\d+ 127 0") && !output.contains("draw text"), output);
    }

    @Test
    void commandIsRefusedBelowPermissionLevelTwo() throws Exception {
        String output = run(null, "0", "0", "0", "0", "42");
        assertTrue(output.contains("Unknown command") && !output.contains("map target"), output);
    }

    @Test
    void radiusIsClampedAndNoUnusedTreasureWithinItGivesNoMap() throws Exception {
        // At (0, 0) the nearest treasure lies one ring out: radius 0 is read as 1, which holds no other
        String output = run("treasureMapSearchRadius = 0\n");
        assertEquals(List.of(targets.get(0)), lines(output, "map target: "), output);
        // The second and third requests find nothing, and no map target line is printed for them.
        assertEquals(2, lines(output, "No treasure structure found within the configured search radius.").size(), output);
    }
}
