// Stand-in for the Bukkit API, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerExpChangeEvent extends PlayerEvent {
	private final int amount;

	public PlayerExpChangeEvent(Player player, int amount) {
		super(player);
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}
}
