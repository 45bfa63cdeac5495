/*
 * Covers the teacher menu's world tab (J) and general tab (H). With setEdition(1), each button
 * sends its /educommand, and textures and labels follow the server settings on the next frame.
 * Without it, the free edition disables every button, sends nothing and draws a purchase notice.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class WorldAndGeneralTabTest extends ClientTest {

	private EduGuiButton button(int index) {
		return (EduGuiButton) ((EduAdminGui) mc.currentScreen).k.get(index);
	}

	private void clickAll(int count) {
		// The buttons take the server settings when a frame is drawn, so one is drawn before the
		// clicks.
		frame();
		for (int index = 0; index < count; index++)
			click(button(index));
	}

	@Test
	public void worldButtonsSendTheirCommands() {
		setEdition(1);
		// Gamemode 1 and difficulty 2 make those buttons send the next values, 2 and 3.
		EduClientSettings.getS().serverSettings.gamemode = 1;
		EduClientSettings.getS().serverSettings.difficulty = 2;
		key(Keyboard.KEY_J);
		clickAll(9);
		assertEquals(Arrays.asList("/educommand timeSpeed", "/educommand weatherEffects", "/educommand fireTnt",
				"/educommand monsters", "/educommand animals", "/educommand generateStructures",
				"/educommand gamemode 2", "/educommand difficulty 3", "/educommand nether"), received());
	}

	@Test
	public void worldButtonsLookAsTheServerSettingsSayOnTheNextFrame() {
		EduClientServerSettings server = EduClientSettings.getS().serverSettings;
		key(Keyboard.KEY_J);
		frame();
		assertEquals("/gui/EduAdminMenuButtonEnabled.png", button(0).buttonTextureFile);
		assertEquals("/gui/EduAdminMenuButtonDisabled.png", button(3).buttonTextureFile);
		assertEquals("Game mode: Survival", button(6).e);
		server.gameSpeedFast = true;
		server.monsters = true;
		server.fireAndTntDisabled = true;
		// Gamemode 3 labels as Classroom and difficulty 1 as Easy.
		server.gamemode = 3;
		server.difficulty = 1;
		frame();
		// gameSpeedFast set shows the first button dark, while monsters set lights button 3.
		assertEquals("/gui/EduAdminMenuButtonDisabled.png", button(0).buttonTextureFile);
		assertEquals("fire and TNT off", "/gui/EduAdminMenuButtonDisabled.png", button(2).buttonTextureFile);
		assertEquals("/gui/EduAdminMenuButtonEnabled.png", button(3).buttonTextureFile);
		assertEquals("Game mode: Classroom", button(6).e);
		assertEquals("Difficulty: Easy", button(7).e);
		server.fireAndTntDisabled = false;
		// 4 is one past the last mode, so the label wraps back to Survival.
		server.gamemode = 4;
		frame();
		assertEquals("/gui/EduAdminMenuButtonEnabled.png", button(2).buttonTextureFile);
		assertEquals("one past the last mode wraps", "Game mode: Survival", button(6).e);
	}

	@Test
	public void generalTogglesSendTheirCommandsAndLookAsTheServerSettingsSay() {
		setEdition(1);
		key(Keyboard.KEY_H);
		clickAll(4);
		assertEquals(Arrays.asList("/educommand studentsCanTeleport", "/educommand studentsCanUnstuck",
				"/educommand pvp", "/educommand studentBuild"), received());
		frame();
		assertEquals("/gui/EduAdminMenuButtonEnabled.png", button(3).buttonTextureFile);
		// studentBuildDisabled works inverted, like fire and TNT, and darkens button 3; pvp set
		// lights button 2.
		EduClientSettings.getS().serverSettings.studentBuildDisabled = true;
		EduClientSettings.getS().serverSettings.pvp = true;
		frame();
		assertEquals("/gui/EduAdminMenuButtonDisabled.png", button(3).buttonTextureFile);
		assertEquals("/gui/EduAdminMenuButtonEnabled.png", button(2).buttonTextureFile);
	}

	@Test
	public void theFreeEditionDisablesBothTabsAndShowsThePurchaseNotice() {
		for (int tabKey : new int[] { Keyboard.KEY_J, Keyboard.KEY_H }) {
			key(tabKey);
			// The count is read from the screen, so every button of either tab is tried.
			int count = ((EduAdminGui) mc.currentScreen).k.size();
			clickAll(count);
			for (int index = 0; index < count; index++)
				assertFalse(button(index).g);
			assertTrue(frame().contains("Free edition: buy the full edition to use these settings"));
		}
		// Disabled buttons in both tabs sent no command at all.
		assertTrue(received().isEmpty());
	}
}
