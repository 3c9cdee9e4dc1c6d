/*
 * Bukkit plugin that saves named teleport points in its config and sends players to them by
 * command. It also launches players who step on an iron plate above a configured block, cancels
 * their next fall damage, and opens a shared teleporter menu from a compass named "Teleporter".
 * onEnable loads the config, registers the permissions, creates the menu inventory and then
 * registers the plugin as its own listener. Each set-command writes block coordinates and view
 * angles under prefixed keys, then saves and reloads. The matching travel command reads them back.
 * The move and damage handlers share the jumpers list: a player is added on launch and removed on
 * the next fall.
 */
package me.dragonslayer2042;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class DragonGamesHub extends JavaPlugin implements Listener{
	public Permission permissionSethub = new Permission("dragongames.sethub"); // Permission to set spawn.
	public Permission permissionHub = new Permission("dragongames.hub"); // Permission to teleport to spawn using /hub.
	public Permission permissionSetshop = new Permission("dragongames.setshop"); // Permission to set the shop spawn.
	public Permission PermissionShop = new Permission("dragongames.shop"); // Permission to teleport using /shop.
	public Permission permissionForums = new Permission("dragongames.forums"); // Permission to see the forums link.
	public Permission permissionRanks = new Permission("dragongames.ranks"); // Permission to see ranks.
	public Permission permissionSurvival = new Permission("dragongames.survival"); // Permission to tp to survival.
	public Permission permissionCreative = new Permission("dragongames.creative"); // Permission to tp to creative.
	public Permission permissionSetsurvival = new Permission("dragongames.setsurvival"); // The permission to set the survival spawn.
	public Permission permissionSetcreative = new Permission("dragongames.setcreative"); // The permission to set the creative spawn.
	public Permission permissionAdmin = new Permission("dragongames.admin");
	public Permission permissionUser = new Permission("dragongames.user");
	public Permission permissionJump = new Permission("dragongames.jump"); // Allows the player to use custom jump effect.
	public Permission permissionSetsg = new Permission("dragongames.setsg");
	public Permission permissionSg = new Permission("dragongames.sg");
	/**
	 * Lets /minigame open games stored with type 1; the vip permission below also opens type 2.
	 */
	public Permission permissionMgall = new Permission("dragongames.minigame.all");
	public Permission permissionMgvip = new Permission("dragongames.minigame.vip");
	public Permission permissionSetmg = new Permission("dragongames.setminigame");
	
	/**
	 * One static 9-slot inventory with no holder, shared by every player who opens it through
	 * onCompass; it is null until onEnable runs.
	 */
	public static Inventory Compass;
	
	@Override
	public void onEnable(){
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so an
		// existing file is left as it is before reloadConfig reads it.
		saveDefaultConfig();
		reloadConfig();
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(permissionSethub);
		pm.addPermission(permissionHub);
		pm.addPermission(permissionSetshop);
		pm.addPermission(PermissionShop);
		pm.addPermission(permissionForums);
		pm.addPermission(permissionRanks);
		pm.addPermission(permissionSurvival);
		pm.addPermission(permissionCreative);
		pm.addPermission(permissionSetsurvival);
		pm.addPermission(permissionSetcreative);
		pm.addPermission(permissionAdmin);
		pm.addPermission(permissionUser);
		pm.addPermission(permissionJump);
		pm.addPermission(permissionSetsg);
		pm.addPermission(permissionSg);
		pm.addPermission(permissionMgall);
	    pm.addPermission(permissionMgvip);
	    pm.addPermission(permissionSetmg);
		// The menu is created before the listener is registered, so onCompass never opens a null
		// inventory.
		Compass = Bukkit.createInventory(null, 9, "Teleporter");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	
	
	@Override
	public void onDisable(){
		// The same pair as in onEnable: it creates the file only if it was deleted, and saves none
		// of the in-memory changes.
		saveDefaultConfig();
		reloadConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args){
		// Every branch except the empty HI check requires a Player sender, so a console sender
		// always falls through to the final return false.
		if(cmd.getName().equalsIgnoreCase("sethub") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSethub)){
				Location pLocation = player.getLocation();
				Location yLocation = player.getEyeLocation();
				// getBlockX floors the position to a whole block, so x = 10.7 is stored as 10.0
				// and x = -3.2 as -4.0.
				float x = pLocation.getBlockX();
				float y = pLocation.getBlockY();
				float z = pLocation.getBlockZ();
				// The names are crossed: the key Yaw gets the eye pitch and the key Pich gets the
				// yaw. The travel command passes Pich into the yaw slot of Location, so the facing
				// comes back the right way round.
				float pich = yLocation.getYaw();
				float yaw = yLocation.getPitch();
				String world = pLocation.getWorld().getName();
				getConfig().set("X", x);
				getConfig().set("Y", y);
				getConfig().set("Z", z);
				getConfig().set("Yaw", yaw);
				getConfig().set("Pich", pich);
				getConfig().set("World", world);
				// Saving and then reloading means later getConfig calls see exactly what was
				// written to disk.
				saveConfig();
				reloadConfig();
				player.sendMessage(ChatColor.DARK_GREEN + "You have sucessfuly set the hub at: " + x + " " + y + " " + z + " in world: " + world + "!");
			}
			// Returning true even without the permission sends the player no text at all, not even
			// the command usage.
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("HI")){
			
		}
		
		if(cmd.getName().equalsIgnoreCase("hub") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionHub)){
				// getInt returns an int, so a stored yaw of 93.7 comes back as 93, and a key that
				// was never set gives 0.
				float tpX = getConfig().getInt("X");
				float tpY = getConfig().getInt("Y");
				float tpZ = getConfig().getInt("Z");
				float tpYaw = getConfig().getInt("Yaw");
				float tpPich = getConfig().getInt("Pich");
				// With no World key, the player's current world is used, so an unset hub sends the
				// player to 0 0 0 in the world they are in.
				String tpWorld = getConfig().getString("World", player.getWorld().getName());
				// Location takes yaw before pitch, so tpPich (holding the saved yaw) goes first,
				// following the crossed keys set by /sethub.
				Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX,tpY,tpZ,tpPich,tpYaw);
				player.teleport(tpLocation);
				player.sendMessage(ChatColor.BLUE + "You have been sent to the hub!");
			}
			return true;
		}
		// Same steps as /sethub, under keys with the prefix shop.
		if(cmd.getName().equalsIgnoreCase("setshop") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSetshop)){
				Location pLocation = player.getLocation();
				Location yLocation = player.getEyeLocation();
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
				player.sendMessage(ChatColor.DARK_GREEN + "You have sucessfuly set the Shop at: " + x + " " + y + " " + z + " in world: " + world + "!");
			}
			return true;
		}
		// Reads the shop-prefixed keys with the same crossed yaw and pitch order as /hub.
		if(cmd.getName().equalsIgnoreCase("shop") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(PermissionShop)){
				float tpX = getConfig().getInt("shopX");
				float tpY = getConfig().getInt("shopY");
				float tpZ = getConfig().getInt("shopZ");
				float tpYaw = getConfig().getInt("shopYaw");
				float tpPich = getConfig().getInt("shopPich");
				String tpWorld = getConfig().getString("shopWorld", player.getWorld().getName());
				Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX,tpY,tpZ,tpPich,tpYaw);
				player.teleport(tpLocation);
				player.sendMessage(ChatColor.BLUE + "You have been teleported to the Shop!");
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("forums") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionForums)){
				// The link is read from the config on every call, so an edit shows after the next
				// reload without a restart.
				String forumeslink = getConfig().getString("Forums");
				player.sendMessage(ChatColor.GREEN + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
				player.sendMessage(ChatColor.RED + "Click This Link To Go To The Forums!");
				player.sendMessage(ChatColor.RED + "-=-=-=- " + ChatColor.GREEN + forumeslink + ChatColor.RED + "-=-=-=-");
				player.sendMessage(ChatColor.GREEN + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("ranks") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionRanks)){
				// The Ranks value is sent unchanged as a single chat message.
				String list = getConfig().getString("Ranks");
				player.sendMessage(list);
			}
			return true;
		}
		// Same steps as /sethub, under keys with the prefix survival.
		if(cmd.getName().equalsIgnoreCase("setsurvival") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSetsurvival)){
				Location pLocation = player.getLocation();
				Location yLocation = player.getEyeLocation();
				float x = pLocation.getBlockX();
				float y = pLocation.getBlockY();
				float z = pLocation.getBlockZ();
				float pich = yLocation.getYaw();
				float yaw = yLocation.getPitch();
				String world = pLocation.getWorld().getName();
				getConfig().set("survivalX", x);
				getConfig().set("survivalY", y);
				getConfig().set("survivalZ", z);
				getConfig().set("survivalYaw", yaw);
				getConfig().set("survivalPich", pich);
				getConfig().set("survivalWorld", world);
				saveConfig();
				reloadConfig();
				player.sendMessage(ChatColor.DARK_GREEN + "You have sucessfuly set the survival hub at: " + x + " " + y + " " + z + " in world: " + world + "!");
			}
			return true;
		}
		// Reads the survival-prefixed keys the way /hub reads its own.
		if(cmd.getName().equalsIgnoreCase("survival") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSurvival)){
				float tpX = getConfig().getInt("survivalX");
				float tpY = getConfig().getInt("survivalY");
				float tpZ = getConfig().getInt("survivalZ");
				float tpYaw = getConfig().getInt("survivalYaw");
				float tpPich = getConfig().getInt("survivalPich");
				String tpWorld = getConfig().getString("survivalWorld", player.getWorld().getName());
				Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX,tpY,tpZ,tpPich,tpYaw);
				player.teleport(tpLocation);
				player.sendMessage(ChatColor.BLUE + "You have been teleported to Survival!");
			}
			return true;
		}
		// Same steps as /sethub, under keys with the prefix creative.
		if(cmd.getName().equalsIgnoreCase("setcreative") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSetcreative)){
				Location pLocation = player.getLocation();
				Location yLocation = player.getEyeLocation();
				float x = pLocation.getBlockX();
				float y = pLocation.getBlockY();
				float z = pLocation.getBlockZ();
				float pich = yLocation.getYaw();
				float yaw = yLocation.getPitch();
				String world = pLocation.getWorld().getName();
				getConfig().set("creativeX", x);
				getConfig().set("creativeY", y);
				getConfig().set("creativeZ", z);
				getConfig().set("creativeYaw", yaw);
				getConfig().set("creativePich", pich);
				getConfig().set("creativeWorld", world);
				saveConfig();
				reloadConfig();
				player.sendMessage(ChatColor.DARK_GREEN + "You have sucessfuly set the creative hub at: " + x + " " + y + " " + z + " in world: " + world + "!");
			}
			return true;
		}
		// Reads the creative-prefixed keys the way /hub reads its own.
		if(cmd.getName().equalsIgnoreCase("creative") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionCreative)){
				float tpX = getConfig().getInt("creativeX");
				float tpY = getConfig().getInt("creativeY");
				float tpZ = getConfig().getInt("creativeZ");
				float tpYaw = getConfig().getInt("creativeYaw");
				float tpPich = getConfig().getInt("creativePich");
				String tpWorld = getConfig().getString("creativeWorld", player.getWorld().getName());
				Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX,tpY,tpZ,tpPich,tpYaw);
				player.teleport(tpLocation);
				player.sendMessage(ChatColor.BLUE + "You have been teleported to Creative!");
			}
			return true;
		}
		// Same steps as /sethub, under keys with the prefix sg.
		if(cmd.getName().equalsIgnoreCase("setsurvivalgames") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSetsg) && sender instanceof Player){
			Location pLocation = player.getLocation();
			Location yLocation = player.getEyeLocation();
			float x = pLocation.getBlockX();
			float y = pLocation.getBlockY();
			float z = pLocation.getBlockZ();
			float pich = yLocation.getYaw();
			float yaw = yLocation.getPitch();
			String world = pLocation.getWorld().getName();
			getConfig().set("sgX", x);
			getConfig().set("sgY", y);
			getConfig().set("sgZ", z);
			getConfig().set("sgYaw", yaw);
			getConfig().set("sgPich", pich);
			getConfig().set("sgWorld", world);
			saveConfig();
			reloadConfig();
			player.sendMessage(ChatColor.DARK_GREEN + "You have sucessfuly set the survival games hub at: " + x + " " + y + " " + z + " in world: " + world + "!");
			}
			return true;
		}
		// Reads the sg-prefixed keys the way /hub reads its own.
		if(cmd.getName().equalsIgnoreCase("survivalgames") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSg)){
				float tpX = getConfig().getInt("sgX");
				float tpY = getConfig().getInt("sgY");
				float tpZ = getConfig().getInt("sgZ");
				float tpYaw = getConfig().getInt("sgYaw");
				float tpPich = getConfig().getInt("sgPich");
				String tpWorld = getConfig().getString("sgWorld", player.getWorld().getName());
				Location tpLocation = new Location(Bukkit.getWorld(tpWorld),tpX,tpY,tpZ,tpPich,tpYaw);
				player.teleport(tpLocation);
				player.sendMessage(ChatColor.BLUE + "You have been teleported to Survival Games!");
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("setminigame") && sender instanceof Player){
			Player player = (Player)sender;
			if(player.hasPermission(permissionSetmg)){
				// The name is checked before the type, so a missing name gets only the name
				// message even when a type was given.
				if(args.length > 0 && args[0].length() != 0){
					String arg0 = args[0];
					if(args.length > 1 && !args[1].isEmpty()){
						String arg1 = args[1];
						// Type: 1 = everyone, 2 = VIP only, 3 = operator only
						Location pLocation = player.getLocation();
						Location eLocation = player.getEyeLocation();
						float LocX = pLocation.getBlockX();
						float LocY = pLocation.getBlockY();
						float LocZ = pLocation.getBlockZ();
						float LocYaw = eLocation.getYaw();
						float LocPitch = eLocation.getPitch();
						String LocWorld = pLocation.getWorld().getName();
						// The argument becomes the key prefix: "/setminigame spleef 2" writes
						// spleefX, spleefY, spleefZ, spleefPitch, spleefYaw, spleefWorld and
						// spleefType. Unlike the fixed commands, Yaw and Pitch here hold their own
						// angles.
						String X = arg0 + "X";
						String Y = arg0 + "Y";
						String Z = arg0 + "Z";
						String Pitch = arg0 + "Pitch";
						String Yaw = arg0 + "Yaw";
						String World = arg0 + "World";
						String Type = arg0 + "Type";
						getConfig().set(X, LocX);
						getConfig().set(Y, LocY);
						getConfig().set(Z, LocZ);
						getConfig().set(Pitch, LocPitch);
						getConfig().set(Yaw, LocYaw);
						getConfig().set(World, LocWorld);
						// The type is saved as a number, for example 2, since /minigame reads it with getInt.
						getConfig().set(Type, Integer.parseInt(arg1));
						saveConfig();
						reloadConfig();
						player.sendMessage(ChatColor.DARK_GREEN + "You have set minigame '" + arg0 + "' To: " + LocX + " " + LocY + " " + LocZ + " In world: " + LocWorld + " With type: " + arg1 + "!");
					}
					else
					{
						player.sendMessage(ChatColor.RED + "You must specify who can use this minigame!");
						player.sendMessage(ChatColor.DARK_BLUE + "1 = Everyone, 2 = Vips only, 3 = Operators only.");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "You must specify a name for the minigame that you are setting first!");
				}
			}
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("minigame") && sender instanceof Player){
			Player player = (Player)sender;
			// Returning false makes Bukkit show the usage text for /minigame.
			if(args.length == 0){
				return false;
			}
			String arg0 = args[0];
			String Mg = arg0;
			player.sendMessage("arg0: " + arg0);
			player.sendMessage("args[0]: " + args[0]);
			player.sendMessage("Mg: " + Mg);
			// Builds the same keys as /setminigame, so "/minigame spleef" reads spleefX,
			// spleefType and so on.
			String Xmg = Mg + "X";
			String Ymg = Mg + "Y";
			String Zmg = Mg + "Z";
			String Yawmg = Mg + "Yaw";
			String Pitchmg = Mg + "Pitch";
			String Worldmg = Mg + "World";
			// Type 1 teleports; types 2 and 3 only send a refusal. A game never set reads type 0
			// and matches none of the three.
			if(player.hasPermission(permissionMgall)){
				player.sendMessage("Stage1");
				if(getConfig().getInt(arg0+"Type") == 1){
					player.sendMessage("Stage2");
					float TX = getConfig().getInt(Xmg);
					float TY = getConfig().getInt(Ymg);
					float TZ = getConfig().getInt(Zmg);
					float TYaw = getConfig().getInt(Yawmg);
					float TPitch = getConfig().getInt(Pitchmg);
					// Unlike the operator block, this read has no default world.
					String TWorld = getConfig().getString(Worldmg);
					// Location takes yaw then pitch, matching the uncrossed keys written by
					// /setminigame.
					Location tpLocation = new Location(Bukkit.getWorld(TWorld),TX,TY,TZ,TYaw,TPitch);
					player.teleport(tpLocation);
					player.sendMessage(ChatColor.DARK_PURPLE + "You have been teleported to " + Mg);
				}
				if(getConfig().getInt(arg0+"Type") == 2){
					player.sendMessage(ChatColor.DARK_RED + "Sorry but you need to have the dragongames.minigame.vip permission to play this game!");
				}
				if(getConfig().getInt(arg0+"Type") == 3){
					player.sendMessage(ChatColor.DARK_RED + "Sorry but you need to be a operator to play this minigame!");
				}
			}
			// Type 1 and type 2 teleport here; type 3 refuses. This block, the one above and the
			// operator block are independent, so a player passing several checks runs each of them
			// in turn.
			if(player.hasPermission(permissionMgvip)){
				player.sendMessage("Derp 2");
				player.sendMessage("Stage1");
				if(getConfig().getInt(arg0+"Type") == 1){
					player.sendMessage("Stage2");
					float TX = getConfig().getInt(Xmg);
					float TY = getConfig().getInt(Ymg);
					float TZ = getConfig().getInt(Zmg);
					float TYaw = getConfig().getInt(Yawmg);
					float TPitch = getConfig().getInt(Pitchmg);
					String TWorld = getConfig().getString(Worldmg);
					Location tpLocation = new Location(Bukkit.getWorld(TWorld),TX,TY,TZ,TYaw,TPitch);
					player.teleport(tpLocation);
					player.sendMessage(ChatColor.DARK_PURPLE + "You have been teleported to " + Mg);
				}
				if(getConfig().getInt(arg0+"Type") == 2){
					player.sendMessage("Stage 3");
					float TX = getConfig().getInt(Xmg);
					float TY = getConfig().getInt(Ymg);
					float TZ = getConfig().getInt(Zmg);
					float TYaw = getConfig().getInt(Yawmg);
					float TPitch = getConfig().getInt(Pitchmg);
					String TWorld = getConfig().getString(Worldmg);
					Location tpLocation = new Location(Bukkit.getWorld(TWorld),TX,TY,TZ,TYaw,TPitch);
					player.teleport(tpLocation);
					player.sendMessage(ChatColor.DARK_PURPLE + "You have been teleported to " + Mg);
				}
				if(getConfig().getInt(arg0+"Type") == 3){
					player.sendMessage(ChatColor.DARK_RED + "Sorry but you need to be a operator to play this minigame!");
				}
			}
			// Operators are teleported whatever the stored type, to 0 0 0 in their own world if the
			// minigame was never set.
			if (player.isOp()){
				// These reads skip the Type key entirely, which is why the type does not matter
				// for operators.
				float TX = getConfig().getInt(Xmg);
				float TY = getConfig().getInt(Ymg);
				float TZ = getConfig().getInt(Zmg);
				float TYaw = getConfig().getInt(Yawmg);
				float TPitch = getConfig().getInt(Pitchmg);
				String TWorld = getConfig().getString(Worldmg, player.getWorld().getName());
				Location tpLocation = new Location(Bukkit.getWorld(TWorld),TX,TY,TZ,TYaw,TPitch);
				player.teleport(tpLocation);
				player.sendMessage(ChatColor.DARK_PURPLE + "You have been teleported to " + Mg);
			}
			return true;
		}
		
		return false;
		}

	@EventHandler
	 public void onPlayerMove(PlayerMoveEvent e){
		// The player's location when the event fires is the position before this move.
		Location BLocation = e.getPlayer().getLocation();
		   
		// This block is one below the pre-move position, i.e. the block under the plate the player
		// stands on.
		int  Bloc = BLocation.getBlockY()-1;
		   
		BLocation.setY(Bloc);
		   
		// The value must be spelled as a Material constant name, such as SPONGE, for
		// Material.getMaterial to match the block type.
		String Cb = getConfig().getString("CustomJumpBlock");
		   
		// Launch the player when stepping on an iron plate placed above the configured jump block.
		if(e.getTo().getBlock().getRelative(BlockFace.SELF).getType() == Material.IRON_PLATE)
		{
		    if(BLocation.getBlock().getType() == Material.getMaterial(Cb)){
		        if(e.getPlayer().hasPermission(permissionJump))
		        {
		            // Looking flat along +X gives direction (1, 0, 0), which becomes (3, 0, 0).
		            // The next line keeps the X and Z parts and sets Y to 1, giving (3, 1, 0): a
		            // forward push plus a fixed upward kick.
		            Vector velocity = e.getPlayer().getLocation().getDirection().multiply(3);
		            e.getPlayer().setVelocity(velocity);
		            velocity = new Vector(e.getPlayer().getVelocity().getX(), 1, e.getPlayer().getVelocity().getZ());
		            e.getPlayer().setVelocity(velocity);
		            // A player already listed is not added again, so the next fall clears the entry.
		            if(!jumpers.contains(e.getPlayer())) jumpers.add(e.getPlayer());
		            // The sound plays only for a player who was actually launched, since it sits
		            // inside the permission check.
		            e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
		        }
		   
		    }
		
		}
	}
	/**
	 * Shared by onPlayerMove and onPlayerDamage; it holds players who were launched and have not
	 * yet taken a fall.
	 */
	private ArrayList<Player> jumpers = new ArrayList<Player>();

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e)
	{
	    if(e.getEntity() instanceof Player)
	    {
	        Player p = (Player)e.getEntity();
	       
	        // Any other damage, such as from a fall into lava, leaves the entry in place, so the
	        // protection waits for the next fall.
	        if(e.getCause() != EntityDamageEvent.DamageCause.FALL) return;
	       
	        if(jumpers.contains(p))
	        {
	            // The event still fires, but the fall deals zero damage to a listed player.
	            e.setDamage(0);
	            // A player is listed at most once, so this clears the entry.
	            jumpers.remove(p);
	        }
	    }
	}
	@EventHandler
	public void onCompass(PlayerInteractEvent comp){
		// Runs on any interaction while a compass is held, whether the player clicks air or a
		// block.
		if(comp.getPlayer().getItemInHand().getType() == Material.COMPASS){
			String TpCompass = (comp.getPlayer().getItemInHand().getItemMeta().getDisplayName());
			// The display name must carry the dark purple colour code. A compass renamed to plain
			// "Teleporter" does not match, and one with no display name never equals this string.
			String teleporterName = ChatColor.DARK_PURPLE + "Teleporter";
			if(teleporterName.equals(TpCompass)){
				// Every player opens the same inventory object created in onEnable, so they all
				// see the same slots.
				comp.getPlayer().openInventory(Compass);
			}
		}
	}
	}
