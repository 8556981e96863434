// Stand-in for the game server's plug-in API: only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
    public void onEnable() {}

    public void onDisable() {}

    /** Called for a command that the plug-in's plugin.yml lists. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
