package org.bukkit.command;

/** Stand-in for the Bukkit API: whoever typed a command; its messages go to the console. */
public interface CommandSender {
	default void sendMessage(String message) {
		System.out.println(message);
	}

	boolean hasPermission(String permission);
}
