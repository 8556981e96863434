/*
 * Drives the plug-in class main directly, with no server behind it. Each test points Config at a
 * config file inside a fresh temporary folder and enables the plug-in. It then edits the YAML text
 * on disk, sends /amad through onCommand as a stub Player, or fires chat events through the stub
 * plugin manager. Assertions read back the file text, the messages a player collected and its kick
 * message, and expect each & colour code turned into §.
 */
package AMAD.bnnschn.main;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    /**
     * Shared by every test, so enable() must run before each one to point it at that test's own
     * folder.
     */
    private static final main plugin = new main();
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void enable() {
        // The file does not exist yet, so loadConfiguration gives an empty configuration, and the
        // next test expects onEnable to write the defaults.
        Config.ConfigFile = new File(folder.getRoot(), "plugins/AntiMineChatAD/Config.yml");
        Config.Config = YamlConfiguration.loadConfiguration(Config.ConfigFile);
        plugin.onEnable();
    }

    private String config() throws IOException { return Files.readString(Config.ConfigFile.toPath()); }

    /**
     * replaceAll takes a regex, which lets patterns such as .*Line4.*\n drop whole lines; a
     * replacement holding $ or \ would be read specially.
     */
    private void edit(String regex, String replacement) throws IOException {
        Files.writeString(Config.ConfigFile.toPath(), config().replaceAll(regex, replacement));
    }

    /**
     * Sends /amad as a player holding one permission and returns everything that player was sent,
     * one message per line.
     */
    private String amad(String permission, String... args) {
        Player player = new Player("Steve", permission);
        plugin.onCommand(player, new Command(), "amad", args);
        return String.join("\n", player.messages);
    }

    /**
     * Fires a chat event from a player holding the given permissions, so tests can read the cancel
     * flag, the messages and the kick text.
     */
    private PlayerChatEvent chat(String message, String... permissions) {
        PlayerChatEvent event = new PlayerChatEvent(new Player("Steve", permissions), message);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    public void enableWritesEachDefaultAndKeepsEditedValues() throws IOException {
        // Each default is matched as exact text, so any change in quoting or wording of the
        // written YAML fails here.
        for (String line : new String[] {"# Dont add more than 4 Kicklines!\n# by QUILLMOTH\n",
                "Line4: '&cLine4 Just remove the Lines if you dont want more.'",
                "Line3: '&cLine3 Just remove the Lines if you dont want more.'", "Line2: '&cLine2'",
                "Line1: '&cLine1'", "reload: '&aSuccessfully reloaded the Configuration!'",
                "wrongusage: '&7Use /amad reload'", "noperms: '&cNo Permission!'",
                "cancelled: '&cBlocked MineChat-Adversite'", "Kick on Ad: false", "second: MineChat",
                "first: connected with"})
            assertTrue(line, config().contains(line));
        // Enabling again after an edit must keep the edited Line2 rather than restore the default.
        edit("&cLine2", "&eEdited");
        enable();
        assertTrue(config().contains("Line2: '&eEdited'"));
    }

    @Test
    public void reloadLoadsTheEditedFile() throws IOException {
        edit("&aSuccessfully reloaded the Configuration!", "&aDone");
        // The reply is the edited text with & turned into §, which shows the file was read again.
        assertEquals("§aDone", amad("quillmoth.amad.cmd", "reload"));
        StringBuilder console = new StringBuilder();
        // A sender that is not a Player and holds every permission must get the same reply.
        plugin.onCommand(new CommandSender() {
            public void sendMessage(String message) { console.append(message); }
            public boolean hasPermission(String name) { return true; }
        }, new Command(), "amad", new String[] {"reload"});
        assertEquals("§aDone", console.toString());
    }

    @Test
    public void amadAnswersWrongUsageAndNoPermission() throws IOException {
        assertEquals("§7Use /amad reload", amad("quillmoth.amad.cmd"));
        assertEquals("§7Use /amad reload", amad("quillmoth.amad.cmd", "foo"));
        // The edit is never reloaded, so the old text is still expected, and the bypass permission
        // alone does not allow the command.
        edit("&cNo Permission!", "&cEdited");
        assertEquals("§cNo Permission!", amad("quillmoth.amad.bypass", "reload"));
    }

    @Test
    public void adIsCancelledUnlessBypassed() {
        PlayerChatEvent ad = chat("Steve connected with MineChat");
        assertTrue(ad.isCancelled());
        // The notice goes only to the sender; with kicking off by default, no kick text is set.
        assertEquals("[§cBlocked MineChat-Adversite]", ad.getPlayer().messages.toString());
        assertNull(ad.getPlayer().kickMessage);
        assertFalse(chat("Steve connected with MineChat", "quillmoth.amad.bypass").isCancelled());
        assertFalse(chat("hello").isCancelled());
    }

    @Test
    public void kickJoinsTheLinesUpToTheHighestSet() throws IOException {
        edit("Kick on Ad: false", "Kick on Ad: true");
        // Dropping the Line4 key leaves Line3 as the highest line set.
        edit(".*Line4.*\n", "");
        amad("quillmoth.amad.cmd", "reload");
        // Expected kick text: a leading newline, then Line1 to Line3 joined by newlines, each
        // colour-coded.
        assertEquals("\n§cLine1\n§cLine2\n§cLine3 Just remove the Lines if you dont want more.",
                chat("connected with MineChat").getPlayer().kickMessage);
        // With every LineN key removed, an ad must still be cancelled, but the test expects no
        // kick text.
        edit(".*Line.*\n", "");
        amad("quillmoth.amad.cmd", "reload");
        PlayerChatEvent ad = chat("connected with MineChat");
        assertTrue(ad.isCancelled());
        assertNull(ad.getPlayer().kickMessage);
    }

    @Test
    public void filterReadsThePhrasesFromTheConfig() throws IOException {
        // The blocked phrase is built from first and second, so after renaming second only the new
        // phrase is cancelled.
        edit("second: MineChat", "second: Chatty");
        amad("quillmoth.amad.cmd", "reload");
        assertTrue(chat("connected with Chatty").isCancelled());
        assertFalse(chat("connected with MineChat").isCancelled());
    }

    @Test
    public void reloadCustomConfigLoadsAFileAndSurvivesInvalidYaml() throws IOException {
        File file = folder.newFile();
        Files.writeString(file.toPath(), "a:\n  b: x\n");
        YamlConfiguration yaml = new YamlConfiguration();
        main.reloadCustomConfig(yaml, file);
        assertEquals("x", yaml.getString("a.b"));
        // Broken YAML must not throw out of reloadCustomConfig; the test passes as long as this
        // call returns.
        Files.writeString(file.toPath(), "a: [");
        main.reloadCustomConfig(yaml, file);
    }
}
