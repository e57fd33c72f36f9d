package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Listener, so the plug-in builds and runs here; not part of the
 * plug-in jar.
 */
public interface Listener {
}
