package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, doing its part for this plug-in only: it loads the class that
 * plugin.yml names, enables it, and disables it when "stop" is typed or input ends. Not part of
 * the plug-in jar.
 */
public final class StandInServer {

	/**
	 * Creates the class named by the main: line of plugin.yml on the classpath.
	 */
	public static JavaPlugin load() throws Exception {
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(
				StandInServer.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			// Only a line starting with main: counts here, unlike Bukkit, which parses plugin.yml
			// as YAML.
			final String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst()
					.orElseThrow().substring("main:".length()).trim();
			System.out.println("[Serveur] Plug-in charge: " + main);
			return (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		}
	}

	public static void main(final String[] args) throws Exception {
		final JavaPlugin plugin = load();
		plugin.onEnable();
		System.out.println("[Serveur] Plug-in active, tapez stop pour arreter");
		final BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
		}
		plugin.onDisable();
		System.out.println("[Serveur] Plug-in desactive");
	}
}
