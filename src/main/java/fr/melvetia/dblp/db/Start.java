/*
 * Bukkit plugin whose disable hook closes every registered MySQL connection.
 */
package fr.melvetia.dblp.db;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Start extends JavaPlugin implements Listener {

	@Override
	public void onDisable() {
		DataBase.disconnectall();
	}
}
