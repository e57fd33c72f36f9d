package org.bukkit.plugin.java;

/**
 * Stand-in for the Bukkit API's JavaPlugin, so the plug-in builds and runs here; not part of the
 * plug-in jar. Only the server's enable/disable pair, both empty.
 */
public abstract class JavaPlugin {

	/**
	 * Called by the server once the plug-in is loaded.
	 */
	public void onEnable() {
	}

	/**
	 * Called by the server when it stops.
	 */
	public void onDisable() {
	}
}
