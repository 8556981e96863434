/*
 * Runs the plugin: on enable it registers itself for chat events and writes a default for each
 * setting the config lacks, through the Config setters. The /amad reload command reloads the
 * shared config object, so later chat checks and messages use the new values. Each chat message is
 * checked for both configured phrases. A match cancels the message and tells the player, and if
 * kicking is on, it kicks them with a text joined from the kick lines.
 */
package AMAD.bnnschn.main;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

//RELOAD METHODE

    public static void reloadCustomConfig(YamlConfiguration yamlConfiguration, File file)
    {
        try
        {
            yamlConfiguration.load(file);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onEnable()
    {
        System.out.println("[QUILLMOTH] AntiMinechatAD |started| by Quillmoth");
        // This object is both the plugin and the listener, so the chat handler below receives
        // events once it is registered here.
        Bukkit.getPluginManager().registerEvents(this, this);
        // Each default is written only when the getter returns null, so values already in the file
        // are kept; every setter saves, so a fresh install writes the file once per missing key.
        if(Config.GetKickMessage4() == null){
            try {
                Config.SetKickMessage4("&cLine4 Just remove the Lines if you dont want more.");
            } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetKickMessage3() == null){
            try {
                Config.SetKickMessage3("&cLine3 Just remove the Lines if you dont want more.");
            } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetKickMessage2() == null){
        try {
            Config.SetKickMessage2("&cLine2");
        } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetKickMessage() == null){
        try {
            Config.SetKickMessage("&cLine1");
        } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetReloadMSG() == null){
        try {
            Config.SetReloadMSG("&aSuccessfully reloaded the Configuration!");
        } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetWrongUsageMSG() == null){
        try {
            Config.SetWrongUsageMSG("&7Use /amad reload");
        } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetNoPermission() == null){
        try {
            Config.SetNoPermission("&cNo Permission!");
        } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetCancelMessage() == null){
        try {
            Config.SetCancelMessage("&cBlocked MineChat-Adversite");
        } catch (IOException e) { e.printStackTrace(); }
        }
        // A missing key and a stored false both read as false here; the two setters in turn leave
        // false stored and the file saved, so the key appears in the file without turning kicking
        // on.
        if(Config.GetKicked() == false){
        try {
            Config.SetKicked(true);
        } catch (IOException e) { e.printStackTrace(); }
            try {
                Config.SetKicked(false);
            } catch (IOException e) { e.printStackTrace(); }
        }
        // The two phrase defaults, MineChat and connected with, are the pair the chat handler
        // requires together in one message.
        if(Config.GetMineChatMessage2() == null){
        try {
            Config.SetMineChatMessage2("MineChat");
        } catch (IOException e) { e.printStackTrace(); }
        }
        if(Config.GetMineChatMessage1() == null){
        try {
            Config.SetMineChatMessage1("connected with");
        } catch (IOException e) { e.printStackTrace(); }
        }
    }


//Plugin OnDisable

    @Override
    public void onDisable()
    {
        System.out.println("[QUILLMOTH] AntiMinechatAD |stopped|");

    }


//Command /amad

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The label is the alias that was typed, so this branch runs only for amad; true is
        // returned in every case, so the server never shows its own usage text.
        if(label.equalsIgnoreCase("amad")) {
            // Any sender is answered, so players, the console and command blocks can run it.
            // Without this permission only the no-permission message is sent and nothing is
            // reloaded.
            if(sender.hasPermission("quillmoth.amad.cmd")) {

                // Any argument count other than one, including none, gets the wrong-usage message.
                if(args.length == 1) {

                    if(args[0].equalsIgnoreCase("reload")) {
                        try {
                            // This reloads into the same static object the getters read, so
                            // changes apply right away. If loading fails, the error is printed and
                            // no reload message is sent.
                            Config.Config.load(Config.ConfigFile);
                            sender.sendMessage(Config.GetReloadMSG());
                        } catch (IOException | InvalidConfigurationException e) {
                            e.printStackTrace();
                        }
                    }else{
                        sender.sendMessage(Config.GetWrongUsageMSG());
                    }
                }else{
                    sender.sendMessage(Config.GetWrongUsageMSG());
                }
            }else{
                sender.sendMessage(Config.GetNoPermission());
            }
        }

        return true;
    }

    //Event AntiMineChatAD
    @EventHandler
    public void onMineChatAD(PlayerChatEvent event) {
        String msg = event.getMessage();
        Player p = event.getPlayer();
        // The check looks for both MinechatMessage phrases of the config, case-sensitive.
        // Players with the bypass permission are never blocked.
        if(msg.contains(Config.GetMineChatMessage1()) && msg.contains(Config.GetMineChatMessage2()) && !p.hasPermission("quillmoth.amad.bypass")) {
            // Cancelling stops the message from being broadcast; the cancel notice goes only to
            // the sender.
            event.setCancelled(true);
            p.sendMessage(Config.GetCancelMessage());
            // GetKicked never returns null, so this comparison unboxes safely to true or false.
            if(Config.GetKicked() == true) {
                // The kick text is built from the highest line number that is set. Line 4 being
                // set means all four lines are joined; a lower line that is not set stays empty.
                if(Config.GetKickMessage4() != null) {
                    // Example: with lines §cA, §cB, unset, §cD the text is newline, §cA, newline,
                    // §cB, newline, empty, newline, §cD, since Objects.toString turns a missing
                    // lower line into an empty string.
                    p.kickPlayer("\n" + Objects.toString(Config.GetKickMessage(), "") + "\n" + Objects.toString(Config.GetKickMessage2(), "") + "\n" + Objects.toString(Config.GetKickMessage3(), "") + "\n" + Config.GetKickMessage4());
                }else{
                    if(Config.GetKickMessage3() != null) {
                        p.kickPlayer("\n" + Objects.toString(Config.GetKickMessage(), "") + "\n" + Objects.toString(Config.GetKickMessage2(), "") + "\n" + Config.GetKickMessage3());
                    }else{
                        if (Config.GetKickMessage2() != null) {
                            p.kickPlayer("\n" + Objects.toString(Config.GetKickMessage(), "") + "\n" + Config.GetKickMessage2());
                        } else {
                            if (Config.GetKickMessage() != null) {
                                p.kickPlayer("\n" + Config.GetKickMessage());
                            } else {
                                // With kicking on but no line set, the player is not kicked; the
                                // chat message stays cancelled and only this console note is
                                // printed.
                                System.out.println("!!!CANT FIND KICKMESSAGES!!!");
                            }
                        }
                    }
                }
            }
        }
    }
}
