/*
 * Opens the connect screen for localhost:25565 and presses its tabs, skin arrows and login buttons
 * at fixed offsets from the middle of the screen. It then checks the login data kept in
 * EduClientTemp and that a bdn screen showing the address follows. Students choose a skin and
 * teachers type a password.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.axa;
import unnamed.bap;
import unnamed.bdn;
import veltavel.global.Version;

public class ConnectToServerTest extends ClientTest {

	// The controls' places as the screen sets them, from the middle of the screen
	private static final int[] STUDENT_TAB = { -120, -77 }, TEACHER_TAB = { -10, -77 }, TEACHER_LOGIN = { -65, 50 },
			STUDENT_LOGIN = { 30, 50 }, PREVIOUS = { -160, 0 }, NEXT = { -40, 0 };

	/** Shows the screen as the host does when the player joins localhost from its server list. */
	private void open(boolean studentTab, String password, boolean wrongPassword) {
		mc.a(new EduGuiConnectToServer("localhost", 25565, studentTab, password, wrongPassword));
		frame();
	}

	private void press(int[] control) {
		// Adds one pixel to each offset so that the press lands inside the control.
		mc.pressMouse(new bap(mc).a() / 2 + control[0] + 1, new bap(mc).b() / 2 + control[1] + 1, 0);
	}

	private EduLoginData login() {
		return EduClientTemp.getS().lastServerData;
	}

	private void assertConnecting() {
		assertTrue(mc.currentScreen instanceof bdn);
		assertTrue(frame().contains("localhost:25565"));
	}

	@Test
	public void aStudentStepsThroughTheSkinsAndJoinsWithTheChosenOne() {
		setEdition(1);
		open(true, "", false);
		assertTrue(mc.p.loaded("/preview/EduStudentMale1Prev.png"));
		assertFalse(mc.q.drawn.contains("Free edition: one skin only"));
		// Four presses of next stop at the third skin; three presses back and one forward then
		// land on the second.
		for (int n = 0; n < 4; n++)
			press(NEXT);
		frame();
		assertTrue("stops at the last skin", mc.p.loaded("/preview/EduStudentMale3Prev.png"));
		for (int n = 0; n < 3; n++)
			press(PREVIOUS);
		press(NEXT);
		press(STUDENT_LOGIN);
		assertEquals("EduStudentMale2", login().skin);
		assertEquals("EduStudentMale2", EduClientFunctions.getPlayerSkin());
		assertFalse(login().teacher);
		assertEquals("localhost", login().serverIP);
		assertEquals(25565, login().serverPort);
		// The value comes from version 1.52 and build 1: "152" plus "0" plus "1" gives "15201".
		assertEquals(Version.getProtocolVersion(), login().protocolVersion);
		assertEquals("Teacher", login().alias);
		assertEquals("Teacher", login().userName);
		assertConnecting();
	}

	@Test
	public void theFreeEditionHasOneSkinOfTheGender() throws ReflectiveOperationException {
		// Gender is set by reflection before the screen opens; the free edition then offers only
		// the first female skin, and next does not move past it.
		Field gender = EduClientPlayerSettings.class.getDeclaredField("gender");
		gender.setAccessible(true);
		gender.set(EduClientSettings.getS().clientPlayerSettings, "female");
		open(true, "", false);
		assertTrue(mc.q.drawn.contains("Free edition: one skin only"));
		press(NEXT);
		frame();
		assertTrue(mc.p.loaded("/preview/EduStudentFemale1Prev.png"));
		assertFalse(mc.p.loaded("/preview/EduStudentFemale2Prev.png"));
		assertFalse(mc.p.loaded("/preview/EduStudentMale1Prev.png"));
		press(STUDENT_LOGIN);
		assertEquals("EduStudentFemale1", login().skin);
		assertFalse(login().teacher);
		assertConnecting();
	}

	@Test
	public void aTeacherJoinsWithTheMaskedPassword() {
		open(true, "", false);
		press(TEACHER_TAB);
		// The password keeps 15 characters: the 21 typed become "correct horse b", drawn as 15
		// asterisks.
		type("correct horse battery");
		assertTrue(frame().contains("***************"));
		assertFalse(mc.q.drawn.contains("correct horse b"));
		press(TEACHER_LOGIN);
		assertTrue(login().teacher);
		assertEquals("correct horse b", login().password);
		assertEquals("EduTeacherMale", login().skin);
		assertConnecting();

		// When the screen opens on the teacher tab, typing goes straight into the password.
		open(false, "", false);
		type("pw");
		press(TEACHER_LOGIN);
		assertTrue(login().teacher);
		assertEquals("pw", login().password);
	}

	@Test
	public void aRefusedTeacherSeesWhyOnTheTeacherTabAndCanCancel() {
		open(false, "secret", true);
		assertTrue(mc.q.drawn.contains("Wrong password"));
		assertTrue(mc.q.drawn.contains("******"));
		EduLoginData before = login();
		// A press ten pixels inside where the student login sits does nothing on the teacher tab:
		// the screen and the login data both stay the same.
		press(new int[] { STUDENT_LOGIN[0] + 10, STUDENT_LOGIN[1] });
		assertTrue("the hidden tab's login does nothing", mc.currentScreen instanceof EduGuiConnectToServer);
		assertSame(before, login());
		press(STUDENT_TAB);
		assertFalse(frame().contains("Wrong password"));
		mc.pressMouse(1, 1, 0);
		assertTrue(mc.currentScreen instanceof axa);
	}
}
