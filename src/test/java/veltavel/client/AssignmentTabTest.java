/*
 * Drives the assignment tab, which K opens, and reads back the EduPacketAssignment that its set
 * and remove buttons send and the chat line each one adds.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.bap;
import veltavel.packets.EduPacketAssignment;

public class AssignmentTabTest extends ClientTest {

	private EduGuiButton button(int index) {
		return (EduGuiButton) ((EduAdminGui) mc.currentScreen).k.get(index);
	}

	@Test
	public void setSendsTitleAndDescriptionAndRemoveSendsEmptyOnes() {
		key(Keyboard.KEY_K);
		type("Build a bridge");
		// Typing goes into the title field first; this click moves it to the description field.
		mc.pressMouse(new bap(mc).a() / 2 - 150, new bap(mc).b() / 2 - 3, 0);
		type("Cross the river");
		mc.tick();
		frame();
		click(button(0));
		EduPacketAssignment set = (EduPacketAssignment) lastReceived();
		assertEquals("Build a bridge", set.title);
		assertEquals("Cross the river", set.description);
		assertEquals("The assignment is set", chat().get(0));
		click(button(1));
		EduPacketAssignment removed = (EduPacketAssignment) lastReceived();
		assertEquals("", removed.title);
		assertEquals("", removed.description);
		assertEquals("The assignment is removed", chat().get(1));
	}

	@Test
	public void setIsDisabledWhileTheTitleIsBlankAndTheInputsKeepTheirLimits() {
		EduClientSettings.getS().serverSettings.announcementTitle = "Old title";
		EduClientSettings.getS().serverSettings.announcementDescription = "Old text";
		key(Keyboard.KEY_K);
		EduAdminGuiAssignment tab = (EduAdminGuiAssignment) mc.currentScreen;
		// Nine backspaces clear the nine characters of "Old title", so typing only spaces leaves a
		// blank title and clicking set sends nothing.
		for (int n = 0; n < "Old title".length(); n++)
			key(Keyboard.KEY_BACK);
		type("   ");
		mc.tick();
		frame();
		assertFalse(button(0).g);
		click(button(0));
		assertTrue(received().isEmpty());

		mc.pressMouse(new bap(mc).a() / 2 + 90, new bap(mc).b() / 2 - 33, 0);
		type("0123456789012345678901234567890123456789 too long");
		mc.pressMouse(new bap(mc).a() / 2 + 90, new bap(mc).b() / 2 - 3, 0);
		for (int n = 0; n < 13; n++)
			type("0123456789");
		mc.tick();
		click(button(0));
		EduPacketAssignment set = (EduPacketAssignment) lastReceived();
		// The title keeps 40 characters, the three spaces plus 37 digits; the description, "Old
		// text" plus 130 typed digits, is cut to 120.
		assertEquals("   0123456789012345678901234567890123456", set.title);
		assertEquals(120, set.description.length());
		assertTrue(set.description.startsWith("Old text0123456789"));
		assertSame(tab, mc.currentScreen);
	}
}
