/*
 * The student menu, opened by a student's menu key through the client stand-in.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.bap;

public class StudentMenuTest extends ClientTest {

	/**
	 * Gives the student role for these tests; the last test switches to a teacher by setting
	 * isAdmin itself.
	 */
	@Override
	protected boolean teacher() {
		return false;
	}

	/**
	 * Sets the announcement and the two permissions before pressing M, then draws a frame before
	 * returning the open screen. A screen of any other type fails the cast with
	 * ClassCastException.
	 */
	private EduStudentGuiAssignment open(boolean canUnstuck, boolean canTeleport) {
		EduClientServerSettings server = EduClientSettings.getS().serverSettings;
		server.announcementTitle = "Build a bridge";
		server.announcementDescription = "Across the river";
		server.studentsCanUnstuck = canUnstuck;
		server.studentsCanTeleport = canTeleport;
		key(Keyboard.KEY_M);
		frame();
		return (EduStudentGuiAssignment) mc.currentScreen;
	}

	/**
	 * Index 0 sends the back-to-surface command and index 1 the spawn teleport, as the first test
	 * shows.
	 */
	private awg button(int index) {
		return (awg) ((EduStudentGuiAssignment) mc.currentScreen).buttonList.get(index);
	}

	@Test
	public void theMenuKeyShowsTheAssignmentReadOnlyAndTheButtonsTeleport() {
		open(true, true);
		// The assignment is read-only, so typed letters leave the drawn title and description as
		// they were set.
		type("xyz");
		List<String> drawn = frame();
		assertTrue(drawn.contains("Build a bridge"));
		assertTrue(drawn.contains("Across the river"));
		click(button(0));
		assertEquals("/eduteleport TeleportMeBackToSurface", lastReceived());
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
		open(true, true);
		click(button(1));
		assertEquals("/eduteleport TeleportMeToSpawn", lastReceived());
		assertNull(mc.currentScreen);
	}

	@Test
	public void aButtonTheServerDoesNotAllowIsDisabledAndOffScreen() {
		// Round 0 turns off unstuck and round 1 turns off teleport, so the withheld button is the
		// round's index and the other one stays enabled.
		for (int index = 0; index < 2; index++) {
			EduStudentGuiAssignment menu = open(index == 1, index == 0);
			awg withheld = button(index);
			assertFalse(withheld.g);
			assertEquals(10000, withheld.c);
			assertTrue(button(1 - index).g);
			// A click on the withheld button's row reaches nothing: the menu stays open and no
			// command is sent.
			mc.pressMouse(new bap(mc).a() / 2 - 79, withheld.d + 1, 0);
			assertSame(menu, mc.currentScreen);
			assertTrue(received().isEmpty());
			// Closes the menu so that the next round's M press opens a fresh one.
			mc.a(null);
		}
	}

	@Test
	public void itsKeyEscapeAndTheCloseButtonCloseIt() {
		open(false, false);
		key(Keyboard.KEY_M);
		assertNull(mc.currentScreen);
		open(false, false);
		key(Keyboard.KEY_ESCAPE);
		assertNull(mc.currentScreen);
		open(false, false);
		// The point of the close button; closing it also clears eduGuiVisible.
		mc.pressMouse(new bap(mc).a() / 2 + 155, new bap(mc).b() / 2 - 99, 0);
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
	}

	@Test
	public void aTeachersStudentMenuKeyOpensNothing() {
		// A teacher's M key must not open the student menu.
		EduClientSettings.getS().isAdmin = true;
		key(Keyboard.KEY_M);
		assertNull(mc.currentScreen);
	}
}
