/*
 * Drives the chaos commands as alice through dispatchCommand and watches the boss bar and messages
 * that follow, advancing the server tick by tick. Every test stops chaos afterwards, but the
 * interval is not reset between tests, so tests that depend on timing first set it to 1 second.
 * The assertions expect an event every 20 ticks at 1 second, and colour changes at half and at a
 * quarter of the countdown.
 */
package me.welleno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.kyori.adventure.bossbar.BossBar;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_20_R2.CraftServer;
import org.bukkit.craftbukkit.v1_20_R2.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ChaosManagerTest {
    static final CraftServer server = new CraftServer();
    static {
        server.loadPlugin(ChaosManagerTest.class.getClassLoader());
    }
    static final CraftPlayer alice = server.join("Alice"), bob = server.join("Bob");

    /**
     * Commands run as alice, so every reply, and every broadcast, ends up in her message list.
     */
    static void command(String line) { Bukkit.dispatchCommand(alice, line); }

    static BossBar bar(CraftPlayer player) {
        var bars = player.activeBossBars().iterator();
        // Only the player's first active bar is read, and null means no bar is showing.
        return bars.hasNext() ? bars.next() : null;
    }

    static String text(Component component) { return PlainTextComponentSerializer.plainText().serialize(component); }

    static String lastMessage() {
        List<Component> messages = alice.getMessages();
        // Gives the newest message alice has received, as plain text without colour; it fails if
        // she has none.
        return text(messages.get(messages.size() - 1));
    }

    /**
     * Stopping after each test keeps a running timer from firing into the next one; the stop also
     * runs in tests that already stopped chaos.
     */
    @AfterEach
    void stopChaos() { command("chaosstop"); }

    @Test
    void launchShowsTheBarAndRunsAnEventEveryIntervalOfTheTimer() {
        command("chaostimer 1");
        command("chaoslaunch");
        for (CraftPlayer player : List.of(alice, bob)) assertTrue(text(bar(player).name()).startsWith("Next Event: "));

        // 19 ticks is one short of the 20 in a second, so no event has fired yet and the launch
        // confirmation is still the last message.
        server.tick(19);
        assertEquals("Chaos has been launched!", lastMessage());
        server.tick(1);
        assertTrue(lastMessage().startsWith("[Chaos] "));
        // a new event was drawn, which restarts the countdown
        assertTrue(bar(alice).progress() > 0.9f);
    }

    @Test
    void theBarTurnsYellowAtHalfAndRedAtAQuarter() {
        command("chaostimer 1");
        command("chaoslaunch");
        // With a 20-tick countdown, 9 ticks leave 11, more than half, so the bar is green; the
        // tenth tick leaves exactly 10 and turns it yellow.
        server.tick(9);
        assertEquals(BossBar.Color.GREEN, bar(alice).color());
        server.tick(1);
        assertEquals(BossBar.Color.YELLOW, bar(alice).color());
        server.tick(4);
        assertEquals(BossBar.Color.YELLOW, bar(alice).color());
        // At 14 ticks, 6 are left and the bar is still yellow; the fifteenth tick leaves 5, a
        // quarter of 20, and turns it red.
        server.tick(1);
        assertEquals(BossBar.Color.RED, bar(alice).color());
    }

    @Test
    void stopHidesTheBarAndEndsTheEvents() {
        command("chaostimer 1");
        command("chaoslaunch");
        command("chaoslaunch"); // a second launch replaces the first one's tasks
        command("chaosstop");
        // The message count is taken after the stop, and 60 ticks, three intervals at 1 second,
        // must add nothing to it.
        int messages = alice.getMessages().size();
        server.tick(60);
        assertNull(bar(alice));
        assertNull(bar(bob));
        assertEquals(messages, alice.getMessages().size());
    }

    @Test
    void chaosTimerWithoutAWholePositiveNumberShowsTheUsageAndKeepsTheInterval() {
        command("chaostimer 1");
        // No argument, text and zero must each show the usage, and the 1-second interval set
        // before must survive, as the event after 20 ticks below shows.
        for (String line : List.of("chaostimer", "chaostimer abc", "chaostimer 0")) {
            command(line);
            assertEquals("/chaostimer <seconds>", lastMessage());
        }
        command("chaoslaunch");
        server.tick(20);
        assertTrue(lastMessage().startsWith("[Chaos] "));
    }

    @Test
    void chaosTimerAfterStopLeavesChaosStopped() {
        command("chaoslaunch");
        command("chaosstop");
        command("chaostimer 1");
        server.tick(60);
        assertNull(bar(alice));
        // The timer change is still confirmed, yet no bar appears and no event runs.
        assertEquals("Chaos events now happen every 1 seconds.", lastMessage());
    }

    @Test
    void onlyAPlayerWhoJoinsWhileChaosRunsSeesTheBar() {
        command("chaoslaunch");
        // A player who joins while chaos runs must get the bar at once; one who joins after the
        // stop must not. These joins add players to the shared server for later tests.
        assertNotNull(bar(server.join("Carol")));
        command("chaosstop");
        assertNull(bar(server.join("Dave")));
    }

    @Test
    void disablingThePluginStopsChaosAndHidesTheBar() {
        command("chaostimer 1");
        command("chaoslaunch");
        // Shutting down must stop chaos just as the stop command does: no bar and no new messages
        // afterwards.
        server.shutdown();
        int messages = alice.getMessages().size();
        server.tick(60);
        assertNull(bar(alice));
        assertEquals(messages, alice.getMessages().size());
    }
}
