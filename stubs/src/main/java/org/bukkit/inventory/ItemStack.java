// Stand-in for the Bukkit API, not the real server: an item of a material, with a display name or none.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final ItemMeta meta;

	public ItemStack(Material type, String displayName) {
		this.type = type;
		this.meta = new ItemMeta(displayName);
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}
}
