// Stand-in for the Bukkit API, not the real server.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector multiply(double factor) {
		return new Vector(x * factor, y * factor, z * factor);
	}
}
