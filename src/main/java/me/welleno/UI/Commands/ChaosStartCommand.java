/*
 * Runs when the launch command is issued: it asks the manager from ChaosManager.getManager() to
 * start chaos and confirms to the sender, whatever arguments were given. It always returns true,
 * so Bukkit never prints the command's usage.
 */
package me.welleno.UI.Commands;

import me.welleno.Logic.ChaosManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChaosStartCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        ChaosManager.getManager().startChaos();
        sender.sendMessage(Component.text("Chaos has been launched!").color(NamedTextColor.GREEN));
        return true;
    }
}
