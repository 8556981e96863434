/*
 * Keeps the plugin's settings in one YAML file, held as a static configuration object that is
 * loaded once when the class is first used. Each setting has a setter that stores the value and
 * saves the whole file at once, and a getter that reads it back. String getters turn every & into
 * the section sign used for color codes. They return null for a missing key, and callers use that
 * null to detect and fill in defaults.
 */
package AMAD.bnnschn.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    /**
     * The path is relative to the server's working directory rather than taken from the plugin,
     * and this one file object is used for loading, saving and reloading.
     */
    public static File ConfigFile = new File("plugins/AntiMineChatAD", "Config.yml");
    /**
     * Shared by every getter and setter and by the reload command, which loads into this same
     * object; a missing file gives an empty configuration, so each string getter returns null
     * until a value is set.
     */
    public static FileConfiguration Config = YamlConfiguration.loadConfiguration(ConfigFile);

    /**
     * The header is set again before every save so the written file always carries it; an
     * IOException from writing passes up to whoever called the setter.
     */
    public static void save() throws IOException { //Allows to edit the Datafile and save it.
        Config.options().header("Dont add more than 4 Kicklines!\nby QUILLMOTH\n");
        Config.save(ConfigFile);
    }

    /**
     * Each setter stores and then saves at once, so setting several values writes the file once
     * per value.
     */
    public static void SetKickMessage4(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.KickMessage.Line4", val);
        save();
    }
    /**
     * The key is read twice; when present every & is replaced, so &cLine4 comes back as §cLine4,
     * and when absent the result is null rather than an empty string.
     */
    public static String GetKickMessage4() { return Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line4") != null ? Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line4").replaceAll("&","§") : null; }

    public static void SetKickMessage3(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.KickMessage.Line3", val);
        save();
    }
    public static String GetKickMessage3() { return Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line3") != null ? Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line3").replaceAll("&","§") : null; }

    public static void SetKickMessage2(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.KickMessage.Line2", val);
        save();
    }
    public static String GetKickMessage2() { return Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line2") != null ? Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line2").replaceAll("&","§") : null; }

    public static void SetKickMessage(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.KickMessage.Line1", val);
        save();
    }
    public static String GetKickMessage() { return Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line1") != null ? Config.getString("AntiMineChatAD.CustomMessages.KickMessage.Line1").replaceAll("&","§") : null; }

    public static void SetWrongUsageMSG(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.wrongusage", val);
        save();
    }
    public static String GetWrongUsageMSG() { return Config.getString("AntiMineChatAD.CustomMessages.wrongusage") != null ? Config.getString("AntiMineChatAD.CustomMessages.wrongusage").replaceAll("&","§") : null; }

    public static void SetReloadMSG(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.reload", val);
        save();
    }
    public static String GetReloadMSG() { return Config.getString("AntiMineChatAD.CustomMessages.reload") != null ? Config.getString("AntiMineChatAD.CustomMessages.reload").replaceAll("&","§") : null; }

    public static void SetNoPermission(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.noperms", val);
        save();
    }
    public static String GetNoPermission() { return Config.getString("AntiMineChatAD.CustomMessages.noperms") != null ? Config.getString("AntiMineChatAD.CustomMessages.noperms").replaceAll("&","§") : null; }

    public static void SetCancelMessage(String val) throws IOException {
        Config.set("AntiMineChatAD.CustomMessages.cancelled", val);
        save();
    }
    public static String GetCancelMessage() { return Config.getString("AntiMineChatAD.CustomMessages.cancelled") != null ? Config.getString("AntiMineChatAD.CustomMessages.cancelled").replaceAll("&","§") : null; }

    public static void SetMineChatMessage2(String val) throws IOException {
        Config.set("AntiMineChatAD.MinechatMessage.second", val);
        save();
    }
    public static String GetMineChatMessage2() { return Config.getString("AntiMineChatAD.MinechatMessage.second") != null ? Config.getString("AntiMineChatAD.MinechatMessage.second").replaceAll("&","§") : null; }

    public static void SetMineChatMessage1(String val) throws IOException {
        Config.set("AntiMineChatAD.MinechatMessage.first", val);
        save();
    }
    public static String GetMineChatMessage1() { return Config.getString("AntiMineChatAD.MinechatMessage.first") != null ? Config.getString("AntiMineChatAD.MinechatMessage.first").replaceAll("&","§") : null; }

    /**
     * Stores a real boolean, so the file holds true or false under a key whose name contains
     * spaces.
     */
    public static void SetKicked(boolean val) throws IOException {
        Config.set("AntiMineChatAD.Kick on Ad", val);
        save();
    }
    /**
     * getBoolean gives false both for a stored false and for a missing or non-boolean value, so
     * callers cannot tell these cases apart, and the result is never null.
     */
    public static Boolean GetKicked() { return Config.getBoolean("AntiMineChatAD.Kick on Ad"); }

}
