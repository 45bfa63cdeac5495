/*
 * Presses the eleven numpad command keys and checks, in order, the commands the server receives:
 * in the paid edition, in the free one, and with a screen open, where none of them run.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class CommandKeysTest extends ClientTest {

	private static final int[] KEYS = { Keyboard.KEY_NUMPAD0, Keyboard.KEY_NUMPAD1, Keyboard.KEY_NUMPAD2,
			Keyboard.KEY_NUMPAD3, Keyboard.KEY_NUMPAD4, Keyboard.KEY_NUMPAD5, Keyboard.KEY_NUMPAD6,
			Keyboard.KEY_NUMPAD7, Keyboard.KEY_NUMPAD8, Keyboard.KEY_NUMPAD9, Keyboard.KEY_DECIMAL };

	@Test
	public void eachCommandKeyPressedInGameRunsItsCommand() {
		setEdition(1);
		// With the server's gamemode at 2, the gamemode key sends gamemode 3.
		EduClientSettings.getS().serverSettings.gamemode = 2;
		for (int keyCode : KEYS)
			key(keyCode);
		assertEquals(Arrays.asList("/eduteleport TeleportTeachersToMe Teacher", "/educommand gamemode 3",
				"/educommand difficulty 1", "/educommand nether", "/educommand studentsCanTeleport",
				"/educommand studentsCanUnstuck", "/educommand pvp", "/educommand studentBuild",
				"/edubuild buildfill true true", "/edubuild newbuildmodeactivated false"), received().subList(0, 10));
		assertTrue(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled());
		assertTrue(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode());
	}

	@Test
	public void commandKeysRunNothingInAScreenAndOnlyTheFreeOnesInTheFreeEdition() {
		// H opens a screen and nothing is sent while it is open; Escape closes it before the
		// second round of keys.
		key(Keyboard.KEY_H);
		for (int keyCode : KEYS)
			key(keyCode);
		assertTrue(received().isEmpty());
		key(Keyboard.KEY_ESCAPE);
		for (int keyCode : KEYS)
			key(keyCode);
		assertEquals("/eduteleport TeleportTeachersToMe Teacher", received().get(0));
		assertEquals("/edubuild newbuildmodeactivated false", received().get(1));
		// In the free edition only the teleport key and the build mode key run, and the build mode
		// key adds one packet after its command.
		assertEquals("only build mode's packet follows", 3, received().size());
	}
}
