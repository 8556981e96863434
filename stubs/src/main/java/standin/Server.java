// Stand-in for the game server: loads each plug-in jar in plugins/, lets one player (the arguments:
// a name, then the permissions granted to it) type lines on standard input, and prints what it is sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static void main(String[] args) throws Exception {
        List<JavaPlugin> plugins = new ArrayList<>();
        Map<String, JavaPlugin> commands = new HashMap<>();
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            Map<String, Object> description;
            try (JarFile file = new JarFile(jar)) {
                description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
            }
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            plugins.add(plugin);
            if (description.get("commands") instanceof Map<?, ?> listed)
                for (Object command : listed.keySet()) commands.put(command.toString(), plugin);
            // Each plug-in is enabled as soon as it loads; Bukkit loads every plug-in before
            // enabling any.
            plugin.onEnable();
        }
        Player player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // A kick ends the input loop, as a kick disconnects the player.
        for (String line; player.kickMessage == null && (line = input.readLine()) != null; ) {
            if (line.startsWith("/")) {
                String[] words = line.substring(1).split(" ");
                JavaPlugin plugin = commands.get(words[0].toLowerCase());
                if (plugin == null) System.out.println("Unknown command.");
                else plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                PlayerChatEvent event = new PlayerChatEvent(player, line);
                Bukkit.getPluginManager().callEvent(event);
                if (!event.isCancelled()) System.out.println("<" + player.name + "> " + line);
            }
            player.messages.forEach(System.out::println);
            player.messages.clear();
        }
        if (player.kickMessage != null) System.out.println(player.name + " was kicked:" + player.kickMessage);
        for (JavaPlugin plugin : plugins) plugin.onDisable();
    }
}
