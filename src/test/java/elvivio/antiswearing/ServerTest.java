/*
 * Runs end-to-end tests by feeding scripted console lines to the server stub and checking what it
 * printed. play clears the static word list, swaps System.in and System.out, runs Server.main
 * until the input ends, then restores stdout and returns the captured text. Main.swearing outlives
 * each run, so tests can inspect it after play returns.
 */
package elvivio.antiswearing;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import elvivio.antiswearing.main.Main;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.junit.Test;

/** Starts the plug-in from target/classes in the stand-in server, as Steve. */
public class ServerTest {
	private static String play(String permission, String... lines) throws Exception {
		Main.swearing.clear(); // static: each start appends the defaults again
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With no lines the input is empty, so the run goes straight from onEnable to onDisable.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		// UTF-8 keeps the § colour codes intact for exact string comparison.
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			// An empty permission string matches none of the antiswear permissions, so the player
			// counts as unprivileged.
			Server.main(new String[] { "target/classes", "Steve", permission });
		} finally {
			System.setOut(console);
		}
		return out.toString(UTF_8);
	}

	@Test
	public void enablesAndDisables() throws Exception {
		assertEquals("[ANTISWEARING] Enabled.\n[ANTISWEARING] Disabled.\n", play(""));
	}

	@Test
	public void cancelsSwearingAndShowsCleanChat() throws Exception {
		String out = play("", "hello", "you suck");
		// The cancelled line shows only the warning with the matched word in brackets, while hello
		// is echoed normally.
		assertTrue(out.contains("<Steve> hello\n§7> §cAntiSwearing §7< §6Please dont swear! §b(suck)\n"));
		assertFalse(out.contains("you suck"));
	}

	@Test
	public void bypassIsNeverCancelled() throws Exception {
		assertTrue(play("antiswear.bypass", "you suck").contains("<Steve> you suck"));
	}

	@Test
	public void addedWordIsBlocked() throws Exception {
		String out = play("antiswear.admin", "/antiswear add noob", "noob");
		assertTrue(out.contains("You added the word: §6noob\n"));
		assertTrue(out.contains("Please dont swear! §b(noob)"));
	}

	@Test
	public void removedWordIsShownAndRemovingAgainFails() throws Exception {
		String out = play("antiswear.admin", "/antiswear remove suck", "you suck",
				"/antiswear remove suck");
		assertTrue(out.contains("You removed the word: §6suck\n<Steve> you suck\n"));
		assertTrue(out.contains("This word isn't in the list."));
	}

	@Test
	public void removeTakesEveryCopy() throws Exception {
		// Adding noob twice and removing it once must still let noob through.
		assertTrue(play("antiswear.admin", "/antiswear add noob", "/antiswear add noob",
				"/antiswear remove noob", "noob").contains("<Steve> noob"));
	}

	@Test
	public void listShowsTheWords() throws Exception {
		String out = play("antiswear.admin", "/antiswear list");
		// Expects these two default words in this order.
		assertTrue(out.contains("The list contains following words:\n§bfuck you\n§bFuck You\n"));
	}

	@Test
	public void helpForHelpWrongArgumentsAndAlias() throws Exception {
		String out = play("antiswear.admin", "/antiswear help", "/antiswear",
				"/antiswear x y", "/AntiSwearing Help");
		// Splitting on the marker gives one more part than it has matches, so 9 parts means 8
		// matches across the four commands.
		assertEquals(9, out.split("AntiSwearing§8").length);
	}

	@Test
	public void clearEmptiesTheList() throws Exception {
		String out = play("antiswear.admin", "/antiswear clear", "you suck");
		assertTrue(out.contains("The list is cleared.\n<Steve> you suck"));
	}

	@Test
	public void resetPutsBackExactlyTheDefaults() throws Exception {
		// A plain run leaves only the defaults in the list, which become the expected result of
		// reset.
		play("");
		ArrayList<String> defaults = new ArrayList<String>(Main.swearing);
		String out = play("antiswear.admin", "/antiswear add noob", "/antiswear reset");
		assertTrue(out.contains("The list got reset."));
		assertEquals(defaults, Main.swearing);
	}

	@Test
	public void refusesWithoutAdmin() throws Exception {
		String out = play("", "/antiswear clear");
		assertTrue(out.contains("You do not have the permissions to do that!"));
		assertFalse(Main.swearing.isEmpty());
	}

	@Test
	public void consoleRunsCommands() throws Exception {
		play("");
		// A lambda sender that grants every permission stands in for the console; the earlier run
		// has already filled the list.
		new Main().onCommand(permission -> true, new Command("antiswear"), "antiswear",
				new String[] { "clear" });
		assertTrue(Main.swearing.isEmpty());
	}
}
