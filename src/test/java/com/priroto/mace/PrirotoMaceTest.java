/*
 * Drives the plug-in with StandInServer console lines and checks the lines shown in answer. Each
 * test gets a fresh server on its own temporary folder, where the plug-in keeps config.yml,
 * messages.yml and data.yml under plugins/PrirotoMace, so nothing carries over between tests. The
 * run helper returns only what one batch of lines added. The set helper edits config.yml and
 * reloads from the console. The restart helper disables the plug-in and builds a new server on the
 * same folder, which is how saving to the files is checked.
 */
package com.priroto.mace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in on the stand-in server the way its console does, one test a job.
 */
class PrirotoMaceTest {
    @TempDir
    File folder;

    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(folder);
    }

    /** Carries out console lines and returns what the server showed meanwhile. */
    private List<String> run(String... lines) {
        // Marks where this batch starts, so earlier output, including the enable message, is left
        // out of the result.
        int from = server.getLines().size();
        for (String line : lines) {
            server.handle(line);
        }
        // Copied, because the server's list keeps growing and a subList view of it fails once the
        // list changes.
        return new ArrayList<>(server.getLines().subList(from, server.getLines().size()));
    }

    private void restart() throws Exception {
        // Disables first, so the plug-in writes its files before the new server reads the same
        // folder.
        server.stop();
        server = new StandInServer(folder);
    }

    private Path file(String name) {
        return folder.toPath().resolve("plugins/PrirotoMace/" + name);
    }

    /** Edits config.yml and reloads from the console. */
    private void set(String path, Object value) throws Exception {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml").toFile());
        config.set(path, value);
        config.save(file("config.yml").toFile());
        run("console divinexismace reload");
    }

    private static long count(List<String> lines, String start) {
        return lines.stream().filter(line -> line.startsWith(start)).count();
    }

    private static boolean has(List<String> lines, String text) {
        return lines.stream().anyMatch(line -> line.contains(text));
    }

    @Test
    void enableWritesFilesKeepsEditedOnesAndSavesSelectionsAtStop() throws Exception {
        // Checked on getLines rather than run, because the enable message was shown while the
        // constructor ran.
        assertTrue(has(server.getLines(), "PrirotoMace has been enabled!"));
        for (String name : List.of("config.yml", "messages.yml", "data.yml")) {
            assertTrue(Files.exists(file(name)), name);
        }
        // A partial messages.yml with its own prefix and usage; the console reply after the
        // restart proves enable left it as written.
        Files.writeString(file("messages.yml"), "prefix: '[Edited] '\ncommands:\n  usage: Usage!\n");
        run("/divinexismace-particles", "click 11");
        // With data.yml gone, finding it after stop shows the selection was saved while disabling.
        Files.delete(file("data.yml"));
        server.stop();
        assertTrue(has(server.getLines(), "PrirotoMace has been disabled!"));
        assertTrue(Files.readString(file("data.yml")).contains(": RED"));

        server = new StandInServer(folder);
        assertEquals(List.of("[console] [Edited] Usage!"), run("console divinexismace"));
        assertEquals(1, count(run("/divinexismace-particles"), "[open] "));
    }

    @Test
    void maceHitStartsCooldownWithCountdownEffectAndSound() {
        // Slot 11 is Red Dust Explosion; the hit lands on the zombie standing at x 1, y 64, z 0.
        List<String> hit = run("/divinexismace-particles", "click 11", "hold MACE", "hit");
        assertTrue(hit.contains("[hit] went through"));
        // The dust burst is centred on the zombie's location, printed as 1.0 64.0 0.0.
        assertTrue(has(hit, "[particle] DUST count 60 offset 2.25 2.25 2.25 speed 0.1 data #FF0000 size 2.5 at 1.0 64.0 0.0"));
        assertTrue(has(hit, "[sound] ENTITY_PLAYER_ATTACK_STRONG volume 1.0 pitch 1.0"));

        // 201 ticks cover the 10-second cooldown of 200 ticks and one more: one bar a second
        // counting 10 down to 1, then the ready line, eleven lines in all.
        List<String> bars = run("wait 201");
        assertEquals(11, bars.size());
        for (int i = 0; i < 10; i++) {
            assertTrue(bars.get(i).startsWith("[action bar] ") && bars.get(i).endsWith("cooldown: §e" + (10 - i) + "s"), bars.get(i));
        }
        assertTrue(bars.get(10).endsWith("Your mace is ready!"));
    }

    @Test
    void hitDuringCooldownIsCancelledWithRemainingSecondsRoundedUp() {
        run("hold MACE", "hit");
        // Of the 200 cooldown ticks, 179 have passed, leaving 21; that is 1.05 seconds, shown
        // rounded up as 2s, and the hit is cancelled with a low bass note.
        List<String> blocked = run("wait 179", "hit");
        assertTrue(blocked.contains("[hit] cancelled"));
        assertTrue(has(blocked, "cooldown: §e2s"));
        assertTrue(has(blocked, "[sound] BLOCK_NOTE_BLOCK_BASS volume 0.5 pitch 0.5"));
        // After 199 ticks one tick is left, which still blocks the hit.
        assertTrue(run("wait 20", "hit").contains("[hit] cancelled"));
        assertTrue(run("wait 1", "hit").contains("[hit] went through"));
    }

    @Test
    void hitsWithoutMaceOrPermissionAreLeftAlone() {
        run("/divinexismace-particles", "click 11");
        assertEquals(List.of("[hit] went through"), run("hold DIAMOND_SWORD", "hit"));
        // With divinexismace.use denied, a mace hit gets no effect, sound or message, just like a
        // sword hit.
        assertEquals(List.of("[hit] went through"), run("hold MACE", "perm divinexismace.use false", "hit"));
    }

    @Test
    void switchesTurnOffCooldownParticlesAndSounds() throws Exception {
        run("/divinexismace-particles", "click 11", "hold MACE");
        set("cooldown.enabled", false);
        List<String> hits = run("hit", "hit");
        assertEquals(2, count(hits, "[hit] went through"));
        // Twelve particle lines from two hits, six for each red burst.
        assertEquals(12, count(hits, "[particle] "));

        set("particles.enabled", false);
        set("cooldown.enabled", true);
        set("sounds.hit-sound", false);
        // With particles and the hit sound switched off, the hit shows only its own line, even
        // with the cooldown back on.
        assertEquals(List.of("[hit] went through"), run("hit"));
    }

    @Test
    void effectsScaleWithDensityAndSpread() throws Exception {
        set("particles.density", 4);
        set("particles.spread", 0.5);
        set("cooldown.enabled", false);
        List<String> fire = run("/divinexismace-particles", "click 13", "hold MACE", "hit");
        assertTrue(has(fire, "[particle] FLAME count 20 offset 1.0 1.0 1.0 speed 0.2"));
        assertTrue(has(fire, "[particle] LARGE_SMOKE count 8 offset 0.75 0.75 0.75"));
        // Slot 10 is the default option, which spawns no particles.
        assertEquals(0, count(run("/divinexismace-particles", "click 10", "hit"), "[particle] "));
    }

    @Test
    void particlesCommandShowsMenuWithOwnSelectionAndRefusesConsole() {
        run("/divinexismace-particles", "click 12");
        List<String> open = run("/divinexismace-particles");
        assertEquals(1, open.size());
        String menu = open.get(0);
        assertTrue(menu.startsWith("[open] §8Select Particles | 0: GRAY_STAINED_GLASS_PANE \" \""));
        // Counting pane names by split: 21 filler panes plus the 6 options fill 27 slots.
        assertEquals(21, menu.split("GRAY_STAINED_GLASS_PANE", -1).length - 1);
        for (String option : List.of("10: BARRIER \"§7Default Vanilla\"", "11: RED_WOOL \"§e§lRed Dust Explosion\"",
                "12: BLUE_WOOL \"§a§lBlue Mystic Energy §7(Selected)\" lore [§a✓ Currently Selected",
                "13: FLINT_AND_STEEL \"§e§lInferno Blast\"", "14: STICK \"§e§lThunder Strike\"", "15: REDSTONE \"§e§lBlood Massacre\"")) {
            assertTrue(menu.contains(option), option);
        }
        assertEquals(1, menu.split(" glow", -1).length - 1);
        assertTrue(has(run("console divinexismace-particles"), "[console] §8[§6PrirotoMace§8] §r§cOnly players"));
    }

    @Test
    void menuClickSelectsAnswersAndClosesWhilePanesDoNothing() {
        run("/divinexismace-particles");
        assertEquals(List.of("[click] slot 0 cancelled"), run("click 0"));
        List<String> click = run("click 14");
        assertTrue(click.get(0).startsWith("[chat] ") && click.get(0).endsWith("Selected §eThunder Strike§a!"));
        assertTrue(click.get(1).startsWith("[sound] ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.5"));
        // The menu closes inside the click handler, so its close line comes after the chat reply
        // and sound but before the server's own click line.
        assertEquals(List.of("[close] §8Select Particles", "[click] slot 14 cancelled"), click.subList(2, 4));
        assertTrue(has(run("/divinexismace-particles", "click 10"), "Custom particles removed."));
    }

    @Test
    void selectionSurvivesReloadAndRestart() throws Exception {
        // op is needed for the admin reload; the choice must come back from data.yml, which the
        // reload rereads.
        run("/divinexismace-particles", "click 15", "op", "/divinexismace reload", "hold MACE");
        assertTrue(has(run("hit"), "[particle] DAMAGE_INDICATOR"));
        restart();
        assertTrue(has(run("hold MACE", "hit"), "[particle] DAMAGE_INDICATOR"));
    }

    @Test
    void reloadPicksUpEditedMessagesAndConfig() throws Exception {
        run("hold MACE", "hit", "wait 201");
        Files.writeString(file("messages.yml"), Files.readString(file("messages.yml")).replace("Mace on cooldown", "Wait"));
        Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace("duration: 10", "duration: 2"));
        assertTrue(has(run("op", "/divinexismace reload"), "PrirotoMace reloaded."));
        // One tick passes before the first countdown bar, which shows the edited text and the new
        // 2-second duration.
        assertTrue(has(run("hit", "wait 1"), "Wait: §e2s"));
    }

    @Test
    void cooldownCommandSetsAndKeepsValueAndRefusesBadInput() throws Exception {
        assertTrue(has(run("/divinexismace cooldown 3"), "You don't have permission"));
        assertTrue(has(run("op", "/divinexismace cooldown 3"), "Mace cooldown set to §e3s"));
        // Letters, a negative number and a missing value all get the same whole-number message.
        for (String bad : List.of("/divinexismace cooldown abc", "/divinexismace cooldown -1", "/divinexismace cooldown")) {
            assertTrue(has(run(bad), "must be a whole number"), bad);
        }
        assertTrue(has(run("/divinexismace fly"), "Usage: /divinexismace"));
        restart();
        // Still 3 seconds after a restart, so the command wrote the value to the file, not just to
        // memory.
        assertTrue(has(run("hold MACE", "hit", "wait 1"), "cooldown: §e3s"));
    }

    @Test
    void tabCompletionOffersMatchingSubcommandsOnly() {
        // The trailing space makes an empty first argument, which every subcommand starts with.
        assertEquals(List.of("[tab] [reload, cooldown]"), run("tab /divinexismace "));
        // The input is lowercased before matching, so CO finds cooldown.
        assertEquals(List.of("[tab] [cooldown]"), run("tab /divinexismace CO"));
        assertEquals(List.of("[tab] []"), run("tab /divinexismace cooldown "));
    }
}
