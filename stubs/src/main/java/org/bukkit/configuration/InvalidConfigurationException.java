// Stand-in for the game server's plug-in API: only what the plug-in and the stand-in server call.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) { super(message); }
}
