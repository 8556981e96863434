// Stand-in for the game server's plug-in API: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

/** The server's player: keeps what it was sent and why it was kicked (null while online). */
public class Player implements CommandSender {
    public final String name;
    public final Set<String> permissions;
    public final List<String> messages = new ArrayList<>();
    public String kickMessage;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public void sendMessage(String message) { messages.add(message); }

    public boolean hasPermission(String name) { return permissions.contains(name); }

    /**
     * Only records the reason; Bukkit's kickPlayer disconnects the player.
     */
    public void kickPlayer(String message) { kickMessage = message; }
}
