/*
 * Runs when the stop command is issued: it asks the manager from ChaosManager.getManager() to stop
 * chaos and confirms to the sender, ignoring any arguments. Returning true every time keeps Bukkit
 * from printing the usage.
 */
package me.welleno.UI.Commands;

import me.welleno.Logic.ChaosManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChaosStopCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        ChaosManager.getManager().stopChaos();
        sender.sendMessage(Component.text("Chaos has been stopped.").color(NamedTextColor.GREEN));
        return true;
    }
}
