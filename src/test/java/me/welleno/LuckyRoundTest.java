/*
 * Checks that a round with nobody online runs no event and only prints the lucky message to
 * standard output. A new server with no players joined gets a 1-second interval and a launch.
 * System.out is captured for exactly the 20 ticks of one interval, and its whole content must be
 * that one line.
 */
package me.welleno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_20_R2.CraftServer;
import org.junit.jupiter.api.Test;

class LuckyRoundTest {
    @Test
    void aRoundWithNobodyOnlineRunsNoEvent() {
        CraftServer server = new CraftServer();
        server.loadPlugin(LuckyRoundTest.class.getClassLoader());
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "chaostimer 1");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "chaoslaunch");

        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        server.tick(20);
        System.setOut(out);
        assertEquals("[Chaos] It seems you were lucky this time..." + System.lineSeparator(), console.toString());
    }
}
