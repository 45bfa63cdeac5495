/*
 * The settings menu that Escape opens in game, its general and key-binding screens, and the confirm
 * dialog, driven through the client stand-in.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.ava;
import unnamed.awg;
import unnamed.axr;

public class SettingsScreensTest extends ClientTest {

	/** The open screen's buttons: the settings screens keep their own list, the others axr's k. */
	private List<?> buttons() {
		if (mc.currentScreen instanceof EduSettingsGuiAbstract)
			return ((EduSettingsGuiAbstract) mc.currentScreen).buttonList;
		try {
			Field k = axr.class.getDeclaredField("k");
			k.setAccessible(true);
			return (List<?>) k.get(mc.currentScreen);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Ids as the tests use them: in the settings menu, 0 to 2 open its screens and 300 closes it;
	 * the general screen closes with 300, the key screens with 200.
	 */
	private awg button(int id) {
		for (Object button : buttons())
			if (((awg) button).f == id)
				return (awg) button;
		throw new AssertionError("no button " + id);
	}

	private String texture(int id) {
		return ((EduGuiButton) button(id)).buttonTextureFile;
	}

	/**
	 * The order matches toggle ids 0 to 3 of the general screen, as the toggle and hover tests
	 * pair them.
	 */
	private static boolean[] options() {
		EduClientSettingsFile file = EduClientSettings.getS().clientSettingsFile;
		return new boolean[] { file.getVisualFillEnabled(), file.getAdvancedBuildModeEnabled(),
				file.getAllowServerTexturepacks(), file.getTooltipsEnabled() };
	}

	private static String look(boolean on) {
		return on ? "/gui/EduAdminMenuButtonEnabled.png" : "/gui/EduAdminMenuButtonDisabled.png";
	}

	/** Opens settings screen 0 (general), 1 (menu keys) or 2 (command keys) from the settings menu. */
	private void openSettings(int screen) {
		// Expects to start in game, where Escape opens the settings menu.
		key(Keyboard.KEY_ESCAPE);
		click(button(screen));
		frame();
	}

	@Test
	public void escapeInGameOpensTheSettingsMenuWhoseButtonsOpenItsScreens() {
		key(Keyboard.KEY_ESCAPE);
		axr menu = mc.currentScreen;
		assertTrue(frame().contains("Classroom settings"));
		Class<?>[] screens = { EduSettingsGuiGeneral.class, EduSettingsGuiMenuKeyBindings.class,
				EduSettingsGuiCommandKeyBindings.class };
		int[] closeIds = { 300, 200, 200 };
		for (int n = 0; n < 3; n++) {
			click(button(n));
			assertEquals(screens[n], mc.currentScreen.getClass());
			frame();
			click(button(closeIds[n]));
			// Each screen must return to the very same menu object, not to a new one.
			assertSame(menu, mc.currentScreen);
		}
		click(button(300));
		assertNull(mc.currentScreen);
	}

	@Test
	public void theGeneralTogglesFlipTheirOptionsTheLooksFollowAndTheNextStartReadsThem() {
		// Starting values are read, not assumed, so each toggle is checked as a flip from whatever
		// it was.
		boolean[] before = options();
		openSettings(0);
		for (int id = 0; id < 4; id++) {
			assertEquals(look(before[id]), texture(id));
			click(button(id));
		}
		frame();
		for (int id = 0; id < 4; id++) {
			assertEquals(!before[id], options()[id]);
			assertEquals(look(!before[id]), texture(id));
		}
		// A fresh client on the same folder must read the flipped values back from the settings
		// file.
		mc = Minecraft.start(folder.getRoot(), true, false);
		for (int id = 0; id < 4; id++)
			assertEquals(!before[id], options()[id]);
	}

	@Test
	public void turningAdvancedBuildModeOffMovesBuildModeOneAloneBackToZero() {
		EduClientBuildSettings build = EduClientSettings.getS().clientBuildSettings;
		openSettings(0);
		for (int mode = 1; mode <= 2; mode++) {
			build.setCurrentBuildMode(mode);
			click(button(1));
			assertEquals("turning it on keeps the mode", mode, build.getCurrentBuildMode());
			click(button(1));
			// Worked through: mode 1 falls back to 0 when the mode is turned off, while mode 2
			// stays 2.
			assertEquals(mode == 1 ? 0 : 2, build.getCurrentBuildMode());
		}
	}

	@Test
	public void withTooltipsOffNoToggleShowsItsHoverText() {
		String[] hover = { "Draw the area the fill tool will fill", "More ways to build in build mode",
				"Use the texture pack a server offers", "Show these hints" };
		openSettings(0);
		for (int id = 0; id < 4; id++)
			assertTrue(frame(button(id).c + 2, button(id).d + 2).contains(hover[id]));
		click(button(3));
		for (int id = 0; id < 4; id++)
			assertFalse(frame(button(id).c + 2, button(id).d + 2).contains(hover[id]));
	}

	@Test
	public void aMenuKeyTakesANewKeyThatThenOpensItsTab() {
		openSettings(1);
		click(button(2));
		// The picked binding now waits for a key and is drawn as > ??? <.
		assertTrue(frame().contains("> ??? <"));
		key(Keyboard.KEY_P);
		frame();
		assertEquals("P", button(2).e);
		// Both screens are closed before P is tried in game.
		click(button(200));
		click(button(300));
		key(Keyboard.KEY_P);
		assertTrue(mc.currentScreen instanceof EduAdminGuiGeneral);
		key(Keyboard.KEY_ESCAPE);
		key(Keyboard.KEY_H);
		assertNull("the old key opens nothing", mc.currentScreen);
	}

	@Test
	public void aCommandKeyTakesANewKeyThatThenRunsItsCommand() {
		openSettings(2);
		click(button(0));
		key(Keyboard.KEY_F);
		frame();
		assertEquals("F", button(0).e);
		click(button(200));
		click(button(300));
		key(Keyboard.KEY_F);
		assertEquals("/eduteleport TeleportTeachersToMe Teacher", lastReceived());
	}

	@Test
	public void bothBindingScreensRefuseAHeldKeyUnbindOnEscapeTakeMouseButtonsAndRedLabelSharedKeys() {
		for (int screen = 1; screen <= 2; screen++) {
			ava[] bindings = screen == 1 ? mc.z.eduMenuKeyBindings : mc.z.eduCommandKeyBindings;
			// held is binding 1's d; pressing it for binding 0 is refused with a message, and
			// binding 0 keeps waiting.
			int held = bindings[1].d;
			openSettings(screen);
			click(button(0));
			key(held);
			List<String> drawn = frame();
			assertTrue(drawn.contains("That key is already in use"));
			assertTrue("still waiting", drawn.contains("> ??? <"));
			assertNotEquals(held, bindings[0].d);

			key(Keyboard.KEY_ESCAPE);
			assertFalse(frame().contains("That key is already in use"));
			// Escape unbinds: d becomes 0 and the label becomes NONE.
			assertEquals(0, bindings[0].d);
			assertEquals("NONE", button(0).e);
			click(button(1));
			key(Keyboard.KEY_ESCAPE);
			frame();
			// Once binding 1 is unbound too, both share d 0, so both labels get the \247c prefix,
			// while binding 2 keeps its plain label.
			assertEquals("\247cNONE", button(0).e);
			assertEquals("\247cNONE", button(1).e);
			assertFalse(button(2).e.startsWith("\247c"));

			click(button(2));
			mc.pressMouse(0, 0, screen);
			// Mouse button b binds as d = -100 + b and shows as Button b + 1: on screen 1 that is
			// -99 and Button 2.
			assertEquals(-100 + screen, bindings[2].d);
			frame();
			assertEquals("Button " + (screen + 1), button(2).e);
			mc.a(null);
		}
	}

	@Test
	public void theDialogsYesAnswersOnceAndItsNoClosesWithoutAnAnswer() {
		EduGuiAreYouSure dialog = new EduGuiAreYouSure(EduGuiAreYouSure.TYPE_LARGE_FILL);
		mc.a(dialog);
		List<String> drawn = frame();
		assertTrue("the question, then the buttons over the background",
				-1 < drawn.indexOf("Are you sure?") && drawn.indexOf("Are you sure?") < drawn.indexOf("Yes")
						&& drawn.contains("No"));
		assertEquals("Yes", button(0).e);
		click(button(0));
		assertSame(dialog, mc.currentScreen);
		// The answer is read once: the first call returns true and resets it, and the second
		// returns false.
		assertTrue(EduGuiAreYouSure.getIsSureAndReset());
		assertFalse(EduGuiAreYouSure.getIsSureAndReset());

		click(button(0));
		assertEquals("No", button(1).e);
		click(button(1));
		assertNull(mc.currentScreen);
		assertFalse("No takes back an earlier Yes", EduGuiAreYouSure.getIsSureAndReset());
	}
}
