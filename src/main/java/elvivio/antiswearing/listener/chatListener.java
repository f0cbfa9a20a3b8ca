/*
 * Cancels chat messages that contain any blocked phrase from the shared list unless the sender has
 * the bypass permission, and tells the sender which phrase matched.
 */
package elvivio.antiswearing.listener;

import elvivio.antiswearing.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class chatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();

		for (String word : Main.swearing) {
			// This is a case-sensitive substring test, and every matching entry sends its own
			// notice.
			if (msg.contains(word)
					&& !p.hasPermission("antiswear.bypass")) {
				e.setCancelled(true);
				p.sendMessage(Main.prefix + "Please dont swear! §b("
						+ word + ")");
			}

		}
	}
}
