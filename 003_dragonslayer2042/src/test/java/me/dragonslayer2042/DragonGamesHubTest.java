package me.dragonslayer2042;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test types lines into the stand-in server running this plug-in, from an empty data folder. */
class DragonGamesHubTest {
	@TempDir
	Path data;

	private String run(String... lines) throws Exception {
		return Server.run(data.toFile(), new File("target/classes"), lines);
	}

	@Test
	void disableSavesTheConfigThatEnableLoaded() throws Exception {
		assertEquals("Enabled DragonGamesHub\nDisabled DragonGamesHub\n", run());
		// Starting from an empty folder the loaded config has no keys, and saving it writes {}.
		assertEquals("{}\n", Files.readString(data.resolve("config.yml")));
	}

	@Test
	void setHubStoresTheBlockAndTheFacing() throws Exception {
		// Standing at -3.4 64.5 10.7 stores the block -4 64 10 as whole numbers, and facing yaw
		// -90 stores the direction under C with x 1.0.
		assertTrue(run("steve at world -3.4 64.5 10.7 -90 0", "steve /sethub")
				.contains("[steve] §2You have sucessfuly set the hub at: -4 64 10!\n"));
		String config = Files.readString(data.resolve("config.yml"));
		assertTrue(config.contains("X: -4\nY: 64\nZ: 10\nC:\n  x: 1.0\n"), config);
	}

	@Test
	void hubFacesAsSetInThePlayersWorldAfterARestart() throws Exception {
		assertTrue(run("steve at nether 0 0 0 45 45", "steve /hub").contains("""
				steve teleported to nether 0.00 0.00 0.00 yaw 0.00 pitch 0.00
				steve teleported to nether 0.00 0.00 0.00 yaw 45.00 pitch 45.00
				[steve] §9You have been sent to the hub!
				"""));
		run("steve at world -3.4 64.5 10.7 -90 0", "steve /sethub");
		// After the restart /hub stays in the player's world, nether. It moves to -4 64 10 facing
		// 0, then turns to the stored direction (1, 0, 0), which setDirection gives as yaw 270.
		assertEquals("""
				Enabled DragonGamesHub
				steve teleported to nether -4.00 64.00 10.00 yaw 0.00 pitch 0.00
				steve teleported to nether -4.00 64.00 10.00 yaw 270.00 pitch 0.00
				[steve] §9You have been sent to the hub!
				Disabled DragonGamesHub
				""", run("steve at nether 0 0 0 45 45", "steve /hub"));
	}

	@Test
	void commandsFromTheConsoleGetTheirUsage() throws Exception {
		assertEquals("Enabled DragonGamesHub\n[console] /sethub\n[console] /hub\nDisabled DragonGamesHub\n", run("/sethub", "/hub"));
	}
}
