// Stand-in for the Bukkit API, not the real server: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	/** Null when no world has that name. */
	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
