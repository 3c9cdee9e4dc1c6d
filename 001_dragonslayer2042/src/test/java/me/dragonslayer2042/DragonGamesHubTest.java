package me.dragonslayer2042;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test types lines into the stand-in server running this plug-in, from an empty data folder. */
class DragonGamesHubTest {
	@TempDir
	Path data;

	/**
	 * Server.run feeds the lines in order and returns everything printed, including the Enabled
	 * and Disabled lines around them.
	 */
	private String run(String... lines) throws Exception {
		return Server.run(data.toFile(), new File("target/classes"), lines);
	}

	@Test
	void enableWritesTheDefaultConfigOnlyWhenNoneIsThere() throws Exception {
		assertEquals("Enabled DragonGamesHub\nDisabled DragonGamesHub\n", run());
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(data.resolve("config.yml")));
		// Replacing the file before the second start checks that enable keeps an existing config:
		// /ranks answers with the edited text, and the file is unchanged afterwards.
		Files.writeString(data.resolve("config.yml"), "Ranks: Edited ranks\n");
		assertEquals("Enabled DragonGamesHub\n[steve] Edited ranks\nDisabled DragonGamesHub\n", run("steve /ranks"));
		assertEquals("Ranks: Edited ranks\n", Files.readString(data.resolve("config.yml")));
	}

	@Test
	void hubIsSetAtTheBlockAndReachedFromAnotherWorldWithTheFacingUncrossed() throws Exception {
		// The first /hub, before any hub is set, lands at 0 0 0 in the player's own world.
		// Standing at -3.4 64.5 10.7 sets the hub at the floored block -4 64 10, and the later
		// /hub from nether lands in world facing yaw 45, not 45.7.
		String out = run("steve at nether 5 5 5", "steve /hub", "steve at world -3.4 64.5 10.7 45.7 -20", "steve /sethub", "steve at nether 5 5 5",
				"steve /hub");
		assertTrue(out.contains("steve teleported to nether 0.00 0.00 0.00 yaw 0.00 pitch 0.00\n[steve] §9You have been sent to the hub!\n[steve] §2You have sucessfuly set the hub at: -4.0 64.0 10.0 in world: world!\n"
				+ "steve teleported to world -4.00 64.00 10.00 yaw 45.00 pitch -20.00\n[steve] §9You have been sent to the hub!\n"), out);
		String config = Files.readString(data.resolve("config.yml"));
		// The stored keys are crossed: Yaw holds the pitch -20.0 and Pich holds the yaw 45.7, yet
		// the teleport above faces as the player did.
		assertTrue(config.contains("X: -4.0\nY: 64.0\nZ: 10.0\nYaw: -20.0\nPich: 45.7\nWorld: world\n"), config);
	}

	@Test
	void shopIsKeptApartFromTheHub() throws Exception {
		// After /setshop at 7 8 9 with yaw 90, /hub still lands at the hub's 1 2 3 with yaw 0.
		String out = run("steve at nether 1 2 3", "steve /shop", "steve at world 1 2 3", "steve /sethub", "steve at world 7 8 9 90 0", "steve /setshop", "steve /hub", "steve /shop");
		assertTrue(out.contains("steve teleported to nether 0.00 0.00 0.00 yaw 0.00 pitch 0.00\n[steve] §9You have been teleported to the Shop!\n"), out);
		assertTrue(out.endsWith("[steve] §2You have sucessfuly set the Shop at: 7.0 8.0 9.0 in world: world!\n"
				+ "steve teleported to world 1.00 2.00 3.00 yaw 0.00 pitch 0.00\n[steve] §9You have been sent to the hub!\n"
				+ "steve teleported to world 7.00 8.00 9.00 yaw 90.00 pitch 0.00\n[steve] §9You have been teleported to the Shop!\n"
				+ "Disabled DragonGamesHub\n"), out);
	}

	@Test
	void forumsAndRanksShowTheConfigAndAnEditAfterARestart() throws Exception {
		assertTrue(run("steve /forums", "steve /ranks").contains("""
				[steve] §a-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
				[steve] §cClick This Link To Go To The Forums!
				[steve] §c-=-=-=- §ahttp://localhost/forums§c-=-=-=-
				[steve] §a-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
				[steve] Ranks: Member, VIP, Moderator, Admin
				"""));
		Files.writeString(data.resolve("config.yml"), "Forums: http://localhost/new\n");
		assertTrue(run("steve /forums").contains("[steve] §c-=-=-=- §ahttp://localhost/new§c-=-=-=-\n"));
	}

	@Test
	void commandsFromTheConsoleGetTheirUsage() throws Exception {
		assertEquals("""
				Enabled DragonGamesHub
				[console] /sethub
				[console] /hub
				[console] /setshop
				[console] /shop
				[console] /forums
				[console] /ranks
				Disabled DragonGamesHub
				""", run("/sethub", "/hub", "/setshop", "/shop", "/forums", "/ranks"));
	}

	@Test
	void experienceChangeRunsTheRegisteredListenerAndKeepsTheAmount() throws Exception {
		// A printed 5 means the listener left the amount unchanged. Bukkit.getServer still gives
		// the last server, since its constructor registers it, and reflection reads
		// PluginManager's private handlers field.
		assertTrue(run("steve exp 5").contains("steve gained 5 exp\n"));
		PluginManager plugins = Bukkit.getServer().getPluginManager();
		var handlers = PluginManager.class.getDeclaredField("handlers");
		handlers.setAccessible(true);
		assertTrue(handlers.get(plugins).toString().contains("DragonHubListener"));
	}
}
