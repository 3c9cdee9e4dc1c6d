// Stand-in for the Bukkit API, not the real server.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private final String displayName;

	public ItemMeta(String displayName) {
		this.displayName = displayName;
	}

	/** Null when the item has no name. */
	public String getDisplayName() {
		return displayName;
	}
}
