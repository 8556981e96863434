// Stand-in for the game server's plug-in API: only what the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() { return pluginManager; }
}
