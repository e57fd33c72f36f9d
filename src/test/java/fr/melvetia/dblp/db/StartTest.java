/*
 * Loads the plug-in class named in plugin.yml, enables and disables it, and checks that a DataBase
 * opened outside the plug-in is then disconnected, so onDisable reaches connections it never
 * opened.
 */
package fr.melvetia.dblp.db;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void disablingThePluginClosesEveryConnection() throws Exception {
		final DataBase db = TestServers.database(TestServers.PASSWORD);
		assertTrue(db.connect());
		final JavaPlugin plugin = StandInServer.load();
		assertInstanceOf(Start.class, plugin);
		plugin.onEnable();
		plugin.onDisable();
		assertFalse(db.isConnected());
	}
}
