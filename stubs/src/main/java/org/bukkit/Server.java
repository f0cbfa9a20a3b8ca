package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: a console server for one player. Arguments: the plug-in's
 * jar (or classes folder), the player's name and permissions. Reads chat and /commands.
 */
public class Server {
	public static Server running;
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void main(String[] args) throws Exception {
		running = new Server();
		URLClassLoader loader = new URLClassLoader(
				new URL[] { new File(args[0]).toURI().toURL() },
				Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource(
				"plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader
				.loadClass((String) yml.get("main")).getDeclaredConstructor()
				.newInstance();
		Map<String, Map<String, List<String>>> commands = (Map) yml.get("commands");
		List<String> permissions = Arrays.asList(args).subList(2, args.length);
		Player player = permissions::contains;
		plugin.onEnable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.startsWith("/")) {
				String[] words = line.substring(1).split(" ");
				String name = null;
				for (String command : commands.keySet()) {
					if (command.equalsIgnoreCase(words[0])
							|| commands.get(command).get("aliases").stream()
									.anyMatch(words[0]::equalsIgnoreCase)) {
						name = command;
					}
				}
				if (name == null) {
					System.out.println("Unknown command.");
				} else {
					// The return value is dropped, whereas Bukkit sends the command's plugin.yml
					// usage text when onCommand returns false.
					plugin.onCommand(player, new Command(name), words[0],
							Arrays.copyOfRange(words, 1, words.length));
				}
			} else {
				// Fired synchronously on the reading thread, unlike Bukkit, which usually fires
				// this event off the main thread.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
				running.pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					System.out.println("<" + args[1] + "> " + line);
				}
			}
		}
		plugin.onDisable();
	}
}
