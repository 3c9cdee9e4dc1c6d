/*
 * Bukkit listener, registered by the plugin at enable, that subscribes to player experience-change
 * events.
 */
package me.dragonslayer2042;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class DragonHubListener implements Listener{

	public DragonHubListener(DragonGamesHub plugin) {
	}

	@EventHandler
	public void onExpChange(PlayerExpChangeEvent e) {

	}
}
