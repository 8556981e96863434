// Stand-in for the game server's plug-in API: only what the plug-in and the stand-in server call.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract and carries a name; this has none.
 */
public class Command {}
