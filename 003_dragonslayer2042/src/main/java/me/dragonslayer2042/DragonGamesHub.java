package me.dragonslayer2042;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class DragonGamesHub extends JavaPlugin{
public void onEnable () {
        saveDefaultConfig();
        reloadConfig();
}

public void onDisable () {
saveConfig();
}

public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
if (cmd.getName().equalsIgnoreCase("sethub")&& sender instanceof Player) {
  Player player = (Player)sender;
  Location pLocation = player.getLocation ();
  Location cLocation = player.getEyeLocation ();
  // Block coordinates drop the fraction, so a position of 10.7 is stored as 10.
  int x = pLocation.getBlockX ();
  int y = pLocation.getBlockY ();
  int z = pLocation.getBlockZ ();
  Vector c = cLocation.getDirection();
  this.getConfig().set("X", x);
  this.getConfig().set("Y", y);
  this.getConfig().set("Z", z);
  this.getConfig().set("C", c);
  this.saveConfig();
  this.reloadConfig();
  player.sendMessage(ChatColor.DARK_GREEN + "You have sucessfuly set the hub at: " + x + " " + y + " " + z + "!"); 
  return true;
}
if (cmd.getName().equalsIgnoreCase("hub")&& sender instanceof Player) {
   Player player = (Player) sender;
   int tpX = this.getConfig().getInt("X");
   int tpY = this.getConfig().getInt("Y");
   int tpZ = this.getConfig().getInt("Z");
   Vector tpC = this.getConfig().getVector("C", player.getLocation().getDirection());
   // No world is stored, so the hub is rebuilt in whatever world the player is in. Keys that were
   // never set read as 0, and a direction never set as the player's own.
   Location tpLocation = new Location (player.getWorld(), tpX, tpY, tpZ);
   // Hub position facing the stored direction
   Location tpcLocation = tpLocation.clone ();
   tpcLocation = tpcLocation.setDirection (tpC);
   player.teleport (tpLocation);
   // The later teleport wins, leaving the player at the hub facing the stored direction.
   player.teleport (tpcLocation);
   player.sendMessage(ChatColor.BLUE + "You have been sent to the hub!"); 
   return true;
}

// Other commands and non-player senders end here. Returning false makes Bukkit show the command's
// usage.
return false;
}
}
