/*
 * Drives the build tools tab, which B opens, through its ten buttons and its place and dig amount
 * fields, and checks the commands the server receives, the chat lines and the settings left
 * behind. A test without setEdition runs as the free edition, because ClientTest resets the
 * edition to 0 after each test.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.aaj;
import unnamed.bap;
import veltavel.packets.EduPacketRandomClient;

public class BuildToolsTabTest extends ClientTest {

	private EduGuiButton button(int index) {
		return (EduGuiButton) ((EduAdminGui) mc.currentScreen).k.get(index);
	}

	/**
	 * Clicks the amount field of the row, moves to its end and deletes two characters to clear the
	 * value shown, then types the new text.
	 */
	private void amount(int rowY, String text) {
		mc.pressMouse(new bap(mc).a() / 2 - 150, new bap(mc).b() / 2 + rowY + 5, 0);
		key(Keyboard.KEY_END);
		key(Keyboard.KEY_BACK);
		key(Keyboard.KEY_BACK);
		type(text);
	}

	@Test
	public void togglesUndosAndAmountsSendTheirCommands() {
		setEdition(1);
		key(Keyboard.KEY_B);
		frame();
		click(button(0));
		assertEquals("\u00a72Long building is on", chat().get(0));
		click(button(0));
		assertEquals("\u00a7cLong building is off", chat().get(1));
		click(button(1));
		click(button(1));
		// The 60 typed here goes out as place 45, "ab" goes out as digamount 1 and "0" as place 1;
		// pressing Return sends the same command as the field's button.
		amount(10, "60");
		click(button(2));
		amount(50, "ab");
		click(button(3));
		amount(10, "0");
		key(Keyboard.KEY_RETURN);
		amount(50, "7");
		key(Keyboard.KEY_RETURN);
		// Buttons 8 and 9 are expected to send place 1 and digamount 1, so the stored dig amount
		// ends at 1 although 7 was sent earlier.
		click(button(8));
		click(button(9));
		click(button(4));
		click(button(5));
		click(button(6));
		assertEquals(Arrays.asList("/edubuild buildfill true true", "/edubuild buildfill false true",
				"/edubuild place 45", "/edubuild digamount 1", "/edubuild place 1", "/edubuild digamount 7",
				"/edubuild place 1", "/edubuild digamount 1", "/edubuild undofill", "/edubuild undoplace",
				"/edubuild undodig"), received());
		assertEquals("1", EduClientSettings.getS().clientBuildSettings.getPlayerBuildDigAmount());
	}

	@Test
	public void theAmountFieldsAreDrawnWithTheirValues() {
		EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount("12");
		EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount("34");
		key(Keyboard.KEY_B);
		assertTrue(frame().containsAll(Arrays.asList("Place amount", "12", "Dig amount", "34")));
	}

	@Test
	public void horizontalBuildModeSwitchesFreeFlyAndRestoresWhatItSaved() {
		EduClientSettings settings = EduClientSettings.getS();
		settings.clientPlayerSettings.setPlayerSpectateEnabled(true);
		settings.clientBuildSettings.setPlayerBuildFillEnabled(true);
		// Set to 2 so that build mode's reset to 0 can be seen.
		mc.z.aa = 2;
		key(Keyboard.KEY_B);
		frame();
		click(button(7));
		EduPacketRandomClient on = (EduPacketRandomClient) lastReceived();
		assertTrue(on.handleFreeFlyModePacket && on.freeMode);
		assertEquals(aaj.CREATIVE, mc.gameType);
		assertFalse(settings.clientPlayerSettings.isPlayerSpectateEnabled());
		assertTrue(settings.clientPlayerSettings.isPlayerLongBuildingEnabled());
		assertEquals(0, mc.z.aa);
		assertEquals(Arrays.asList("\u00a72Horizontal build mode is on", "Move with the arrow keys, build with the mouse",
				"Use the same button again to leave this mode"), chat());
		frame();
		assertEquals("/gui/EduAdminMenuButtonEnabled.png", button(7).buttonTextureFile);

		// Leaving the mode puts back the EDU game type and the spectate setting it saved, turns
		// build fill off and sends buildfill false false.
		click(button(7));
		EduPacketRandomClient off = (EduPacketRandomClient) lastReceived();
		assertTrue(off.handleFreeFlyModePacket && !off.freeMode);
		assertEquals(aaj.EDU, mc.gameType);
		assertTrue(settings.clientPlayerSettings.isPlayerSpectateEnabled());
		assertFalse(settings.clientBuildSettings.isPlayerBuildMode());
		assertFalse(settings.clientBuildSettings.isPlayerBuildFillEnabled());
		assertTrue(received().contains("/edubuild buildfill false false"));
		frame();
		assertEquals("/gui/EduAdminMenuButtonDisabled.png", button(7).buttonTextureFile);
	}

	@Test
	public void theFreeEditionDisablesTheFirstFiveButtons() {
		key(Keyboard.KEY_B);
		frame();
		for (int index = 0; index < 10; index++) {
			// Only buttons 5 to 9 are expected to have g set, and clicking all ten sends
			// undoplace, undodig and the build mode command first.
			assertEquals(index >= 5, button(index).g);
			click(button(index));
		}
		assertEquals(Arrays.asList("/edubuild undoplace", "/edubuild undodig", "/edubuild newbuildmodeactivated false"),
				received().subList(0, 3));
	}
}
