// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

public enum Material {
	AIR, COMPASS, IRON_PLATE, REDSTONE_BLOCK;

	/** Null for a name that is none of the constants. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
