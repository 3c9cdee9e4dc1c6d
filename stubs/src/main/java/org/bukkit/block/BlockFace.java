// Stand-in for the Bukkit API, not the real server.
package org.bukkit.block;

public enum BlockFace {
	SELF(0, 0, 0);

	final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
