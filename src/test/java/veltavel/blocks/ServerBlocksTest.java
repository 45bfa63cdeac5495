/*
 * The mod's three blocks on the game's server stand-in, started as the host starts it in a fresh world
 * folder: a player places and breaks them, and the server gives them ticks at the times of day.
 */
package veltavel.blocks;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.GameServer;
import unnamed.aab;
import unnamed.jc;
import unnamed.wm;
import veltavel.server.EduServerHooks;
import veltavel.server.EduServerSettings;

/**
 * Each test starts a new server on a new temporary folder, so the world settings file there holds
 * only what a first start writes: both spreading flags false and no spawn block record.
 */
public class ServerBlocksTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The generator is unseeded, so ticks can differ from run to run; the assertions that accept
	 * any id from a list allow for this.
	 */
	private final Random random = new Random();
	private GameServer server;
	private aab world;
	private jc player;

	@Before
	public void startServer() {
		server = new GameServer(false);
		server.start(folder.getRoot());
		world = server.world;
		player = new jc(world, server);
	}

	private File settingsFile() {
		return new File(folder.getRoot(), "eduWorldSettings.properties");
	}

	/**
	 * Properties.store writes ISO 8859-1, so the file is read back in that charset.
	 */
	private String settingsText() throws IOException {
		return new String(Files.readAllBytes(settingsFile().toPath()), StandardCharsets.ISO_8859_1);
	}

	/** What a server operator does: turns a flag on in the world's settings file. */
	private void operatorTurnsOn(String flag) throws IOException {
		// Appends flag=true after the flag=false line written at the first start. Properties.load
		// keeps the last value of a repeated key, and the settings are read from the file on each
		// use, so the flag takes effect without a restart.
		Files.write(settingsFile().toPath(), (flag + "=true\n").getBytes(StandardCharsets.ISO_8859_1),
				StandardOpenOption.APPEND);
	}

	/**
	 * A record of "5.64.-7" splits on the dots into 5, 64 and -7, with the minus sign staying in
	 * its part; with no record the result is 0, 0, 0.
	 */
	private int[] spawnRecord() {
		return EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates();
	}

	private void placeSpawnBlock(aab in, int x, int y, int z) {
		in.place(x, y, z, player, new wm(EduServerHooks.spawnBlockId, 1, 0));
	}

	private void tickAt(long time, int x, int y, int z) {
		world.time = time;
		world.randomTick(x, y, z, random);
	}

	@Test
	public void aPlacedSpawnBlockIsRecordedInTheWorldAndThePlayerTold() {
		placeSpawnBlock(world, 5, 64, -7);
		assertEquals(Arrays.asList("new spawn block placed: 5.64.-7"), server.shown);
		assertEquals(EduServerHooks.spawnBlockId, world.a(5, 64, -7));
		// Starting again on the same folder keeps the file, which is only created when missing, so
		// the record survives the restart.
		server.start(folder.getRoot());
		assertArrayEquals(new int[] { 5, 64, -7 }, spawnRecord());
	}

	@Test
	public void breakingClearsTheRecordOnlyForTheRecordedBlockOnTheServer() throws IOException {
		// The second placement overwrites the record, so breaking the first block compares 5.64.7
		// with 9.70.9 and leaves the record in place.
		placeSpawnBlock(world, 5, 64, 7);
		placeSpawnBlock(world, 9, 70, 9);
		assertNull(world.breakBlock(5, 64, 7, random));
		assertArrayEquals(new int[] { 9, 70, 9 }, spawnRecord());
		aab client = new aab(true);
		client.c(9, 70, 9, EduServerHooks.spawnBlockId);
		client.breakBlock(9, 70, 9, random);
		assertArrayEquals(new int[] { 9, 70, 9 }, spawnRecord());
		world.breakBlock(9, 70, 9, random);
		assertFalse(settingsText().contains("spawnBlock"));
	}

	/**
	 * A directory where the settings file should be makes every read and write throw, which the
	 * settings code only logs. The record cannot be kept, so the block is expected gone, with 0 at
	 * its position, and the error shown.
	 */
	@Test
	public void aSpawnBlockTheRecordDoesNotHoldIsRemovedWithAnError() {
		assertTrue(settingsFile().delete() && settingsFile().mkdir());
		placeSpawnBlock(world, 5, 64, 7);
		assertEquals(Arrays.asList("The spawn block could not be placed"), server.shown);
		assertEquals(0, world.a(5, 64, 7));
	}

	@Test
	public void steppeDirtTurnsSandIntoItselfABlockADayAndDropsSand() throws IOException {
		operatorTurnsOn("worldTropificationEnabled");
		for (int x = 1; x <= 3; x++)
			world.c(x, 64, 0, 12);
		world.time = 1200;
		world.place(0, 64, 0, player, new wm(EduServerHooks.steppeDirtId, 1, 0));
		server.tick();
		// After one tick at 1200 only the neighbour at x 1 has changed, with h 1; x 2 waits for a
		// later day.
		assertEquals(EduServerHooks.steppeDirtId, world.a(1, 64, 0));
		assertEquals(1, world.h(1, 64, 0));
		assertEquals(12, world.a(2, 64, 0));
		tickAt(1201, 1, 64, 0);
		assertEquals(12, world.a(2, 64, 0));
		// At 1700 the original block at x 0 becomes 2 or 3 with a listed id above it, while the
		// converted block at x 1 stays.
		tickAt(1700, 0, 64, 0);
		tickAt(1700, 1, 64, 0);
		assertTrue(Arrays.asList(2, 3).contains(world.a(0, 64, 0)));
		assertTrue(Arrays.asList(0, 6, 37, 38, 31).contains(world.a(0, 65, 0)));
		assertEquals(EduServerHooks.steppeDirtId, world.a(1, 64, 0));
		// At 2200 its h returns to 0, and at 25200, the next day's 1200, it spreads to x 2 but not
		// to x 3.
		tickAt(2200, 1, 64, 0);
		assertEquals(0, world.h(1, 64, 0));
		tickAt(24000 + 1200, 1, 64, 0);
		assertEquals(EduServerHooks.steppeDirtId, world.a(2, 64, 0));
		assertEquals(12, world.a(3, 64, 0));
		assertEquals(12, world.breakBlock(2, 64, 0, random).itemId);
	}

	@Test
	public void steppeSandTurnsDirtGrassAndGravelIntoItselfThenSettlesAndDropsDirt() throws IOException {
		operatorTurnsOn("worldDesertificationEnabled");
		int sand = EduServerHooks.steppeSandId;
		world.c(0, 64, 0, sand);
		world.c(1, 64, 0, 3);
		world.c(-1, 64, 0, 2);
		world.c(0, 63, 0, 13);
		world.c(0, 64, 1, 1);
		// One tick at 1200 converts the three neighbours holding 3, 2 and 13, each with h 1; the 1
		// at z 1 is not taken.
		tickAt(1200, 0, 64, 0);
		for (int[] at : new int[][] { { 1, 64, 0 }, { -1, 64, 0 }, { 0, 63, 0 } })
			assertEquals(sand + ":1", world.a(at[0], at[1], at[2]) + ":" + world.h(at[0], at[1], at[2]));
		assertEquals(1, world.a(0, 64, 1));
		tickAt(1700, 0, 64, 0);
		tickAt(1700, 1, 64, 0);
		assertEquals(12, world.a(0, 64, 0));
		assertTrue(Arrays.asList(0, 81, 32).contains(world.a(0, 65, 0)));
		assertEquals(sand, world.a(1, 64, 0));
		tickAt(2200, 1, 64, 0);
		assertEquals(0, world.h(1, 64, 0));
		assertEquals(3, world.breakBlock(1, 64, 0, random).itemId);
	}

	/**
	 * With both flags as first written, false, no window time changes either block, in the h 0
	 * case or the h 1 case, or their neighbours holding 12 and 3.
	 */
	@Test
	public void withTheirFlagsOffTheSteppeBlocksStayAsTheyAre() {
		for (int id : new int[] { EduServerHooks.steppeDirtId, EduServerHooks.steppeSandId }) {
			world.f(0, 64, 0, id, 0, 2);
			world.c(1, 64, 0, 12);
			world.c(-1, 64, 0, 3);
			world.f(0, 70, 0, id, 1, 2);
			for (long time : new long[] { 1200, 1700, 2200 }) {
				tickAt(time, 0, 64, 0);
				tickAt(time, 0, 70, 0);
			}
			assertEquals(id + ":0 12 3 " + id + ":1", world.a(0, 64, 0) + ":" + world.h(0, 64, 0) + " "
					+ world.a(1, 64, 0) + " " + world.a(-1, 64, 0) + " " + world.a(0, 70, 0) + ":" + world.h(0, 70, 0));
		}
	}

	@Test
	public void theDayWindowsExcludeTheirBoundsAndComeBackEachDay() throws IOException {
		operatorTurnsOn("worldTropificationEnabled");
		int dirt = EduServerHooks.steppeDirtId;
		world.c(0, 64, 0, dirt);
		world.c(1, 64, 0, 12);
		world.f(0, 70, 0, dirt, 1, 2);
		// The bounds 1000, 1500, 2000 and 2500 trigger nothing, while 1200, 1700 and 2200 do in
		// the other tests, so each window excludes its ends; 25001 is the next day's 1001 and
		// spreads.
		for (long time : new long[] { 1000, 1500, 2000, 2500 }) {
			tickAt(time, 0, 64, 0);
			tickAt(time, 0, 70, 0);
		}
		assertEquals(dirt + " 12 1", world.a(0, 64, 0) + " " + world.a(1, 64, 0) + " " + world.h(0, 70, 0));
		tickAt(24000 + 1001, 0, 64, 0);
		assertEquals(dirt, world.a(1, 64, 0));
	}
}
