package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: a player, handed in by the server stand-in org.bukkit.Server. */
public interface Player extends CommandSender {
}
