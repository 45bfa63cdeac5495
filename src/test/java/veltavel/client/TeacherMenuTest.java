/*
 * Covers the teacher menu that the N, J, H and G keys open. Each of the eight tabs switches to its
 * own screen class and marks only itself selected, and the menu key reopens the tab chosen last.
 * Escape, the close button and a tab's own key close the menu, and students open nothing. While
 * tooltips are on, a hovered tab's text takes the place of the title.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.bap;

public class TeacherMenuTest extends ClientTest {

	private EduAdminGui menu() {
		return (EduAdminGui) mc.currentScreen;
	}

	/**
	 * Finds a tab by matching f to the id rather than by its place in tabList, so the tab order
	 * doesn't matter; fails the test if no tab matches.
	 */
	private EduGuiTabButton tab(int id) {
		for (Object tab : menu().tabList)
			if (((EduGuiTabButton) tab).f == id)
				return (EduGuiTabButton) tab;
		throw new AssertionError("no tab " + id);
	}

	@Test
	public void theMenuKeyOpensTheMenuAndEachIconTabItsScreen() {
		key(Keyboard.KEY_N);
		assertTrue(mc.currentScreen instanceof EduAdminGuiGeneral);
		assertTrue(EduClientSettings.getS().eduGuiVisible);
		// Indexed by tab id: id 0 opens user settings, id 2 the general screen, id 7 the build
		// tools.
		Class<?>[] screens = { EduAdminGuiUserSettings.class, EduAdminGuiWorld.class, EduAdminGuiGeneral.class,
				EduAdminGuiUsers.class, EduAdminGuiAssignment.class, EduAdminGuiGive.class,
				EduAdminGuiTeleportStations.class, EduAdminGuiBuildTools.class };
		for (int id = 0; id < 8; id++) {
			frame();
			click(tab(id));
			assertEquals(screens[id], mc.currentScreen.getClass());
			// Only the tab whose f equals the clicked id may be selected; every other tab must be
			// unselected.
			for (Object tab : menu().tabList)
				assertEquals(((awg) tab).f == id, ((EduGuiTabButton) tab).selected);
		}
	}

	@Test
	public void theFileLessTabsAreTitledTabsThatTheMenuKeyReopens() {
		String[] labels = { "User settings", "Players", "Teleports" };
		int[] ids = { 0, 3, 6 };
		key(Keyboard.KEY_N);
		for (int n = 0; n < 3; n++) {
			click(tab(ids[n]));
			// These three tabs draw "Teacher Menu" followed by their label as the title.
			assertTrue(frame().contains("Teacher Menu " + labels[n]));
			key(Keyboard.KEY_N);
			assertNull(mc.currentScreen);
			// Reopening with N must come back to the tab chosen last, not to the general screen
			// that the first N opens.
			key(Keyboard.KEY_N);
			assertTrue(tab(ids[n]).selected);
		}
	}

	@Test
	public void closeButtonEscapeAndTheTabsOwnKeyClose() {
		key(Keyboard.KEY_J);
		assertTrue(mc.currentScreen instanceof EduAdminGuiWorld);
		key(Keyboard.KEY_G);
		assertTrue("another tab's key switches tabs", mc.currentScreen instanceof EduAdminGuiGive);
		key(Keyboard.KEY_ESCAPE);
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);

		// The open tab's own key (J for the world tab) closes the menu instead of reopening it.
		key(Keyboard.KEY_J);
		key(Keyboard.KEY_J);
		assertNull(mc.currentScreen);

		key(Keyboard.KEY_H);
		frame();
		// Same close-button point as the student menu; closing sends nothing to the server.
		mc.pressMouse(new bap(mc).a() / 2 + 155, new bap(mc).b() / 2 - 99, 0);
		assertNull(mc.currentScreen);
		assertTrue(received().isEmpty());
	}

	@Test
	public void aStudentsKeysOpenNoTeacherMenu() {
		EduClientSettings.getS().isAdmin = false;
		key(Keyboard.KEY_N);
		key(Keyboard.KEY_J);
		assertNull(mc.currentScreen);
	}

	@Test
	public void theTabTitleGivesWayToTheHoveredTabsText() {
		key(Keyboard.KEY_J);
		EduGuiTabButton give = tab(5);
		// The hover is drawn once before the frame that is checked, so only the second frame at
		// the same point counts.
		frame(give.c + 2, give.d + 2);
		assertTrue(frame(give.c + 2, give.d + 2).contains("Give"));
		assertFalse(mc.q.drawn.contains("Teacher Menu World"));
		// With tooltips off, the world tab's title stays even while Give is hovered.
		EduClientSettings.getS().clientSettingsFile.setTooltipsEnabled(false);
		frame(give.c + 2, give.d + 2);
		assertTrue(frame(give.c + 2, give.d + 2).contains("Teacher Menu World"));
		assertFalse(mc.q.drawn.contains("Give"));
	}
}
