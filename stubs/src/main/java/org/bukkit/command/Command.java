// Stand-in for the Paper server.
package org.bukkit.command;

import net.kyori.adventure.text.Component;

/** A command declared in plugin.yml. */
public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Sends the usage, with <command> replaced by the label, where the executor returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission is checked and there is no fallback to the plug-in as executor, unlike
        // Paper.
        if (!executor.onCommand(sender, this, label, args) && usage != null) {
            sender.sendMessage(Component.text(usage.replace("<command>", label)));
        }
        return true;
    }
}
