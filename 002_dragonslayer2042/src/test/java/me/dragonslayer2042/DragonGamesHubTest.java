package me.dragonslayer2042;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each test types lines into the stand-in server running this plug-in, from an empty data folder. */
class DragonGamesHubTest {
	@TempDir
	Path data;

	private String run(String... lines) throws Exception {
		return Server.run(data.toFile(), new File("target/classes"), lines);
	}

	@Test
	void enableWritesTheDefaultConfigAndAddsEachNodeOnce() throws Exception {
		assertEquals("Enabled DragonGamesHub\nDisabled DragonGamesHub\n", run());
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(data.resolve("config.yml")));
	}

	/**
	 * Columns: set command, go command, the point's name in the set message, the arrival message,
	 * then the node suffixes for setting and for going; survival games uses the short sg nodes.
	 */
	@ParameterizedTest
	@CsvSource({"sethub, hub, hub, You have been sent to the hub!, sethub, hub",
			"setshop, shop, Shop, You have been teleported to the Shop!, setshop, shop",
			"setsurvival, survival, survival hub, You have been teleported to Survival!, setsurvival, survival",
			"setcreative, creative, creative hub, You have been teleported to Creative!, setcreative, creative",
			"setsurvivalgames, survivalgames, survival games hub, You have been teleported to Survival Games!, setsg, sg"})
	void spawnPointIsSetAndReachedFromAnotherWorldOnlyWithItsNode(String set, String go, String point, String sent, String setNode,
			String goNode) throws Exception {
		// alex holds no node, so his two commands print nothing. Before the point is set, steve at
		// world 7 8 9 lands at 0 0 0 facing 0. After setting it at -3.4 64.5 10.7 with yaw 45.7,
		// the go command from nether lands at block -4 64 10 in world with yaw 45.00.
		assertEquals("Enabled DragonGamesHub\nsteve teleported to world 0.00 0.00 0.00 yaw 0.00 pitch 0.00\n[steve] §9" + sent
				+ "\n[steve] §2You have sucessfuly set the " + point + " at: -4.0 64.0 10.0 in world: world!\n"
				+ "steve teleported to world -4.00 64.00 10.00 yaw 45.00 pitch -20.00\n[steve] §9" + sent + "\nDisabled DragonGamesHub\n",
				run("alex /" + set, "alex /" + go, "steve perm dragongames." + setNode, "steve perm dragongames." + goNode,
						"steve at world 7 8 9", "steve /" + go, "steve at world -3.4 64.5 10.7 45.7 -20", "steve /" + set, "steve at nether 5 5 5", "steve /" + go));
	}

	@Test
	void forumsAndRanksShowTheConfigOnlyWithTheirNodes() throws Exception {
		// alex, without the forums and ranks nodes, gets no line at all.
		assertEquals("""
				Enabled DragonGamesHub
				[steve] §a-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
				[steve] §cClick This Link To Go To The Forums!
				[steve] §c-=-=-=- §ahttp://localhost/forums§c-=-=-=-
				[steve] §a-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-
				[steve] Ranks: Member, VIP, Moderator, Admin
				Disabled DragonGamesHub
				""", run("alex /forums", "alex /ranks", "steve perm dragongames.forums", "steve perm dragongames.ranks", "steve /forums",
				"steve /ranks"));
	}

	@Test
	void setMinigameStoresTheTypeAsANumberAndAsksForANameAndAType() throws Exception {
		// No name, and then no type, each give a prompt and store nothing; the third line stores
		// arena at the floored block -4 64 10 with type 2.
		assertEquals("""
				Enabled DragonGamesHub
				[steve] §cYou must specify a name for the minigame that you are setting first!
				[steve] §cYou must specify who can use this minigame!
				[steve] §11 = Everyone, 2 = Vips only, 3 = Operators only.
				[steve] §2You have set minigame 'arena' To: -4.0 64.0 10.0 In world: world With type: 2!
				Disabled DragonGamesHub
				""", run("steve perm dragongames.setminigame", "steve at world -3.4 64 10 90 10", "steve /setminigame", "steve /setminigame arena",
				"steve /setminigame arena 2"));
		// Each minigame's keys are its name plus a suffix, and here yaw 90 and pitch 10 sit under
		// their own names.
		assertTrue(Files.readString(data.resolve("config.yml")).contains("arenaPitch: 10.0\narenaYaw: 90.0\narenaWorld: world\narenaType: 2\n"));
	}

	@Test
	void minigameLetsEachNodeIntoItsTypesAndAnOperatorIntoAll() throws Exception {
		String out = run("op op", "op at world 1 2 3 90 10", "op /setminigame one 1", "op /setminigame two 2", "op /setminigame three 3",
				"all perm dragongames.minigame.all", "all /minigame one", "all /minigame two", "all /minigame three",
				"vip perm dragongames.minigame.vip", "vip /minigame two", "vip /minigame three", "op /minigame three", "op /minigame", "op /minigame none");
		assertTrue(out.contains("[op] /minigame <name>\n"), out);
		assertTrue(out.contains("[all] arg0: one\n[all] args[0]: one\n[all] Mg: one\n[all] Stage1\n[all] Stage2\n"), out);
		String refusedVip = "§4Sorry but you need to have the dragongames.minigame.vip permission to play this game!";
		String refusedOp = "§4Sorry but you need to be a operator to play this minigame!";
		String entered = " teleported to world 1.00 2.00 3.00 yaw 90.00 pitch 10.00";
		// Only teleport and refusal lines are compared, in order. all enters the type 1 game and
		// is refused types 2 and 3, and vip enters type 2 and is refused type 3. The op's lines
		// end with two refusals, one entry at 1 2 3 and a teleport to 0 0 0.
		assertEquals(List.of("all" + entered, "[all] " + refusedVip, "[all] " + refusedOp, "vip" + entered, "[vip] " + refusedOp, "[op] " + refusedOp,
				"[op] " + refusedOp, "op" + entered, "op teleported to world 0.00 0.00 0.00 yaw 0.00 pitch 0.00"), out.lines().filter(line -> line.contains(" teleported to world") || line.contains("Sorry")).toList());
	}

	@Test
	void jumpPadLaunchesAPlayerWithTheNodeAndSparesItsNextFall() throws Exception {
		// The pad is an iron plate on a redstone block. walker, without the node, is not launched
		// and takes the full 5. jumper faces yaw -90, which getDirection makes (1, -0, 0); times 3
		// gives the first velocity, then its y becomes 1. Only the next fall is cut to 0.
		assertEquals("""
				Enabled DragonGamesHub
				walker took 5.00 fall damage
				jumper velocity 3.00 -0.00 0.00
				jumper velocity 3.00 1.00 0.00
				jumper hears BAT_TAKEOFF
				jumper took 0.00 fall damage
				jumper took 5.00 fall damage
				Disabled DragonGamesHub
				""", run("block world 1 63 0 REDSTONE_BLOCK", "block world 1 64 0 IRON_PLATE", "jumper perm dragongames.jump",
				"walker at world 1.5 64 0.5 -90 0", "walker move 1.6 64 0.5", "walker fall 5", "jumper at world 1.5 64 0.5 -90 0",
				"jumper move 1.6 64 0.5", "jumper fall 5", "jumper fall 5"));
	}

	@Test
	void teleporterCompassOpensTheTeleporterOnlyWhenSoNamed() throws Exception {
		// Only a compass named exactly §5Teleporter opens it; the name without the colour code, no
		// name, or another item with that name does nothing.
		assertEquals("Enabled DragonGamesHub\nsteve opened Teleporter\nDisabled DragonGamesHub\n",
				run("steve hold COMPASS §5Teleporter", "steve use", "steve hold COMPASS Teleporter", "steve use", "steve hold COMPASS", "steve use",
						"steve hold IRON_PLATE §5Teleporter", "steve use"));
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
				[console] /setsurvival
				[console] /survival
				[console] /setcreative
				[console] /creative
				[console] /setsurvivalgames
				[console] /survivalgames
				[console] /setminigame <name> <type>
				[console] /minigame <name>
				Disabled DragonGamesHub
				""", run("/sethub", "/hub", "/setshop", "/shop", "/forums", "/ranks", "/setsurvival", "/survival", "/setcreative", "/creative",
				"/setsurvivalgames", "/survivalgames", "/setminigame", "/minigame"));
	}
}
