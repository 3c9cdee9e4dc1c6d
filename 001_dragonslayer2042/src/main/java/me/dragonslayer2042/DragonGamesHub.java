/*
 * Handles chat commands that save two named spots, a hub and a shop, into the plugin config and
 * then teleport players back to them. Each spot is saved as a block position, two view angles and
 * a world name, and it is read back as whole numbers. Two further commands echo config strings to
 * the player. onEnable must run first: it prepares the config and registers the listener, which
 * gets this plugin instance.
 */
package me.dragonslayer2042;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DragonGamesHub extends JavaPlugin {

	/**
	 * saveDefaultConfig writes the bundled config.yml only when no data file exists yet, so
	 * reloading afterwards reads either that default or the server's existing file.
	 */
	public void onEnable() { 
		saveDefaultConfig();
		reloadConfig();
		getServer().getPluginManager().registerEvents(new DragonHubListener(this), this);
	}

	public void onDisable() {
		// Writes the in-memory config, including any spots set this session, back to disk.
		saveConfig(); 
	}


	/**
	 * Commands are matched by name, ignoring case, and every branch also needs a Player sender. A
	 * console sender or an unmatched name reaches the final false, which makes Bukkit show the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("sethub") && sender instanceof Player) {
			Player player = (Player) sender;
			Location pLocation = player.getLocation();
			Location yLocation = player.getEyeLocation();
			// Block coordinates are floored, so standing at x = 12.7 stores 12 and x = -0.3 stores
			// -1.
			float x = pLocation.getBlockX();
			float y = pLocation.getBlockY();
			float z = pLocation.getBlockZ();
			// Yaw and pitch are stored under each other's keys; the teleport swaps them back.
			float pich = yLocation.getYaw();
			float yaw = yLocation.getPitch();
			String world = pLocation.getWorld().getName();

			getConfig().set("X", x);
			getConfig().set("Y", y);
			getConfig().set("Z", z);
			getConfig().set("Yaw", yaw);
			getConfig().set("Pich", pich);
			getConfig().set("World", world);
			// Saving and then reloading puts the new spot on disk and back into memory, so the
			// next /hub read sees it.
			saveConfig();
			reloadConfig();
			player.sendMessage(ChatColor.DARK_GREEN +"You have sucessfuly set the hub at: " + x +" " + y + " " + z + " in world: " + world + "!");
			return true;


		}
		if(cmd.getName().equalsIgnoreCase("hub") && sender instanceof Player) {
			Player player = (Player) sender;
			// A missing key reads as 0, and a missing world as the player's; getInt also drops any
			// fraction, e.g. a stored yaw of 37.8 comes back as 37.
			float tpX = getConfig().getInt("X");
			float tpY = getConfig().getInt("Y");
			float tpZ = getConfig().getInt("Z");
			float tpYaw = getConfig().getInt("Yaw");
			float tpPich = getConfig().getInt("Pich");
			String tpWorld = getConfig().getString("World", player.getWorld().getName());

			// Because the coordinates are whole numbers, the player lands on the block's corner,
			// e.g. x = 12.0 rather than the centre at 12.5.
			Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX, tpY, tpZ, tpPich, tpYaw);

			player.teleport(tpLocation);
			player.sendMessage(ChatColor.BLUE + "You have been sent to the hub!");
			return true;
		}

		if(cmd.getName().equalsIgnoreCase("setshop") && sender instanceof Player) {
			Player player = (Player) sender;
			Location pLocation = player.getLocation();
			Location yLocation = player.getEyeLocation();
			// This is the same capture as /sethub, but under keys with a "shop" prefix, so both
			// spots share one config without clashing.
			float x = pLocation.getBlockX();
			float y = pLocation.getBlockY();
			float z = pLocation.getBlockZ();
			float pich = yLocation.getYaw();
			float yaw = yLocation.getPitch();
			String world = pLocation.getWorld().getName();

			getConfig().set("shopX", x);
			getConfig().set("shopY", y);
			getConfig().set("shopZ", z);
			getConfig().set("shopYaw", yaw);
			getConfig().set("shopPich", pich);
			getConfig().set("shopWorld", world);
			saveConfig();
			reloadConfig();
			player.sendMessage(ChatColor.DARK_GREEN +"You have sucessfuly set the Shop at: " + x +" " + y + " " + z + " in world: " + world + "!");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("shop") && sender instanceof Player) {
			Player player = (Player) sender;
			// Mirrors /hub with the shop keys, including the integer reads and the fallback to the
			// player's own world.
			float tpX = getConfig().getInt("shopX");
			float tpY = getConfig().getInt("shopY");
			float tpZ = getConfig().getInt("shopZ");
			float tpYaw = getConfig().getInt("shopYaw");
			float tpPich = getConfig().getInt("shopPich");
			String tpWorld = getConfig().getString("shopWorld", player.getWorld().getName());

			Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX, tpY, tpZ, tpPich, tpYaw);

			player.teleport(tpLocation);
			player.sendMessage(ChatColor.BLUE + "You have been teleported to the Shop!");
			return true;
		}


		if(cmd.getName().equalsIgnoreCase("forums") && sender instanceof Player) {
			Player player = (Player) sender;

			// The Forums value is printed between two green divider lines, framed by red dashes.
			String forumeslink = getConfig().getString("Forums");
			player.sendMessage(ChatColor.GREEN + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			player.sendMessage(ChatColor.RED + "Click This Link To Go To The Forums!");
			player.sendMessage(ChatColor.RED + "-=-=-=- " + ChatColor.GREEN + forumeslink + ChatColor.RED + "-=-=-=-");
			player.sendMessage(ChatColor.GREEN + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("ranks") && sender instanceof Player) {
			Player player = (Player) sender;

			// The Ranks string is sent exactly as stored, with no colour prefix added.
			String list = getConfig().getString("Ranks");
			player.sendMessage(list);
			return true;
		}
		return false;
	}

}
