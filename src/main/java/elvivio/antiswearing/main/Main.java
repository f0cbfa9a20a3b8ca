/*
 * Owns the blocked-phrase list that the chat listener reads, fills it with defaults on enable, and
 * lets holders of the admin permission list, add, remove, clear or restore entries through one
 * command. Chat events read the list on asynchronous threads while commands change it, so it is a
 * copy-on-write list whose iterators work on a snapshot. Nothing here saves the list, so reset
 * restores only the entries written in addWords.
 */
package elvivio.antiswearing.main;

import java.util.concurrent.CopyOnWriteArrayList;

import elvivio.antiswearing.listener.chatListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Static so the listener can read it without a plugin reference; copy-on-write keeps iteration
	 * on chat threads from failing while commands modify it.
	 */
	public static CopyOnWriteArrayList<String> swearing = new CopyOnWriteArrayList<String>();

	/**
	 * Appends without clearing first. Matching is case-sensitive, which is why capitalised
	 * variants are listed separately.
	 */
	public void addWords() {
		swearing.add("fuck you");
		swearing.add("Fuck You");
		swearing.add("l2p");
		swearing.add("faggit");
		swearing.add("faggot");
		swearing.add("fxggit");
		swearing.add("fxggot");
		swearing.add("fag");
		swearing.add("learn to play");
		swearing.add("learn to play");
		swearing.add("fck u");
		swearing.add("fuck");
		swearing.add("FUCK");
		swearing.add("Fuck");
		swearing.add("FucK");
		swearing.add("suck");
		swearing.add("Suck");
		swearing.add("dick");
		swearing.add("Dick");
		swearing.add("penis");
		swearing.add("Penis");
		swearing.add("huso");
		swearing.add("Hurensohn");
		swearing.add("hurensohn");
		swearing.add("misset");
		swearing.add("dreckiger");
		swearing.add("dreckige");
		swearing.add("Pen1s");
		swearing.add("fagg.ot");
		swearing.add("fagg-ot");
		swearing.add("f4gg0t");
		swearing.add("fagg0t");
		swearing.add("f4ggot");
		swearing.add("stfu");
		swearing.add("Stfu");
		swearing.add("shut the fuck up");
		swearing.add("FUUUUUCK");
		swearing.add("bitch");
		swearing.add("Bitch");
		swearing.add("ficken");
		swearing.add("fick dich");
		swearing.add("bastard");
		swearing.add("Bastard");
		swearing.add("Fick dich");
		swearing.add("son of a bitch");
		swearing.add("fucking");
		swearing.add("Fucking");
		swearing.add("retard");
		swearing.add("Retard");
		swearing.add("cancer");
		swearing.add("Cancer");
		swearing.add("b1tch");
		swearing.add("B1tch");
		swearing.add("lappn");
		swearing.add("bi tch");
		swearing.add("B1t ch");
		swearing.add("B1tc h");
		swearing.add("B 1tch");
		swearing.add("B1t c -h");
		swearing.add("B1tch");
		swearing.add("xB1tch");
		swearing.add("xB1tchx");
		swearing.add("B1tchx");
		swearing.add("Bitchx");
		swearing.add("xBitch");
	}

	/**
	 * The § codes set chat colours; this prefix is prepended to the plugin's status messages.
	 */
	public static String prefix = "§7> §cAntiSwearing §7< §6";

	public void onEnable() {
		System.out.println("[ANTISWEARING] Enabled.");
		getServer().getPluginManager().registerEvents(new chatListener(), this);
		// The listener is registered before the defaults load, so a message arriving in between
		// sees an empty list and passes.
		addWords();
	}

	public void onDisable() {
		System.out.println("[ANTISWEARING] Disabled.");
	}

	public void sendHelp(CommandSender p) {
		p.sendMessage("§c========§8[§6AntiSwearing§8]§c========");
		p.sendMessage(prefix
				+ "§6/AntiSwearing List §7- §6Shows the Words that are blocked.");
		p.sendMessage(prefix
				+ "§6/AntiSwearing Reset §7- §6Removes all words except the defaults.");
		p.sendMessage(prefix
				+ "§6/AntiSwearing Clear §7- §6Clears the complete list.");
		p.sendMessage(prefix
				+ "§6/AntiSwearing Add/Remove §e<Word> §7- §6Add/Remove's a word from the list.");
		p.sendMessage("§c========§8[§6AntiSwearing§8]§c========");
	}

	public boolean onCommand(CommandSender p, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("antiswear")) {
			if (p.hasPermission("antiswear.admin")) {
				if (args.length == 2) {
					if (args[0].equalsIgnoreCase("add")) {
						// Stored exactly as typed, so chat text must match its case; duplicates
						// are not checked.
						swearing.add(args[1]);
						p.sendMessage(prefix + "You added the word: §6"
								+ args[1]);
					} else if (args[0].equalsIgnoreCase("remove")) {
						if (swearing.contains(args[1])) {
							// removeIf drops every equal copy, so duplicates disappear in one
							// call.
							swearing.removeIf(args[1]::equals);
							p.sendMessage(prefix + "You removed the word: §6"
									+ args[1]);
						} else {
							p.sendMessage(prefix
									+ "§cThis word isn't in the list.");
						}
					} else {
						sendHelp(p);
					}
				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("list")) {
						p.sendMessage(prefix
								+ "The list contains following words:");
						// Sends one chat line per entry, in insertion order.
						for (int i = 0; i != swearing.size(); i++) {
							p.sendMessage("§b" + swearing.get(i));
						}
					} else if (args[0].equalsIgnoreCase("help")) {
						sendHelp(p);
					} else if (args[0].equalsIgnoreCase("clear")) {
						swearing.clear();
						p.sendMessage(prefix + "The list is cleared.");
					} else if (args[0].equalsIgnoreCase("reset")) {
						// Clearing first keeps addWords from appending a second copy of the
						// defaults; any other single argument gets no reply.
						swearing.clear();
						addWords();
						p.sendMessage(prefix + "The list got reset.");
					}
				} else {
					sendHelp(p);
				}
			} else {
				p.sendMessage(prefix
						+ "§cYou do not have the permissions to do that!");
			}
		}
		// Returns true even when access is denied or the arguments are unrecognised, so Bukkit
		// never prints the command's usage text.
		return true;
	}
}
