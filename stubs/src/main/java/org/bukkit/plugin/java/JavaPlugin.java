package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: the base of a plug-in, which org.bukkit.Server creates and drives. */
public abstract class JavaPlugin {
	public Server getServer() {
		return Server.running;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		return false;
	}
}
