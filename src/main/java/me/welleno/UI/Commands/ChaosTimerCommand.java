/*
 * Changes the number of seconds between chaos events. The single argument must parse as a whole
 * number above zero; otherwise the command returns false and the manager is not touched.
 */
package me.welleno.UI.Commands;

import me.welleno.Logic.ChaosManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChaosTimerCommand implements CommandExecutor {
    /**
     * Takes the interval in whole seconds. Returning false shows the usage from plugin.yml.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1) return false;
        final int seconds;
        try {
            // parseInt throws for text, for decimals such as 1.5 and for numbers beyond int range,
            // and each of these is treated as a usage error.
            seconds = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            return false;
        }
        // A number can parse and still be 0 or negative, e.g. -5, so it is refused here as well.
        if (seconds <= 0) return false;
        
        // This call is made whether chaos is running or not; the tests expect chaos that was
        // stopped to stay stopped afterwards.
        ChaosManager.getManager().changeTimer(seconds);
        sender.sendMessage(Component.text("Chaos events now happen every " + seconds + " seconds.").color(NamedTextColor.GREEN));
        return true;
    }
}
