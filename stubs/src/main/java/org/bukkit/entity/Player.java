// Stand-in for the Bukkit API, not the real server: a player of the stand-in server; what happens to it is printed.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.util.Vector;

public class Player implements Entity, CommandSender {
	private final String name;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private Location location;
	private ItemStack itemInHand = new ItemStack(Material.AIR, null);
	private Vector velocity = new Vector(0, 0, 0);

	public Player(String name, PrintStream out, World world) {
		this.name = name;
		this.out = out;
		this.location = new Location(world, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	/** A copy: changing it moves nobody. */
	public Location getLocation() {
		return location.clone();
	}

	public void setLocation(Location location) {
		this.location = location.clone();
	}

	public Location getEyeLocation() {
		Location eye = getLocation();
		eye.setY(eye.getY() + 1.62);
		return eye;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		if (to.getWorld() == null) {
			out.println(name + " cannot be teleported: no world");
			return;
		}
		setLocation(to);
		out.println(name + " teleported to " + to.getWorld().getName() + " " + format(to.getX(), to.getY(), to.getZ())
				+ " yaw " + format(to.getYaw()) + " pitch " + format(to.getPitch()));
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public void grant(String node) {
		permissions.add(node);
	}

	/**
	 * Here an op holds every node; in Bukkit an op gets only nodes whose default grants them to
	 * ops.
	 */
	public boolean hasPermission(Permission permission) {
		return op || permissions.contains(permission.getName());
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		out.println(name + " velocity " + format(velocity.getX(), velocity.getY(), velocity.getZ()));
	}

	/**
	 * Only prints the sound's name, ignoring location, volume and pitch, whereas Bukkit plays the
	 * sound at that location.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println(name + " hears " + sound);
	}

	public void openInventory(Inventory inventory) {
		out.println(name + " opened " + inventory.getTitle());
	}

	/** Numbers as the server prints them: two decimals, space-separated. */
	public static String format(double... numbers) {
		StringBuilder text = new StringBuilder();
		for (double number : numbers) {
			text.append(text.length() == 0 ? "" : " ").append(String.format(Locale.ROOT, "%.2f", number));
		}
		return text.toString();
	}
}
