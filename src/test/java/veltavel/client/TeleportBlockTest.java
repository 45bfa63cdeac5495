/*
 * The teleport block's screens as the game's server opens them on the client: the station list
 * (teleport, paging, allowed destinations), the rename screen and the settings screen.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import veltavel.packets.EduPacketRandomClient;

public class TeleportBlockTest extends ClientTest {

	/**
	 * Coordinates of the block whose list is open; they match Home.0, the first entry of STATIONS.
	 */
	private static final String HOME = "-5.64.10";
	/**
	 * Entries of location=name.N joined by ||. With Home being this block, five stations remain,
	 * so the four-button page holds Farm to Hill and Cave falls to a second page.
	 */
	private static final String STATIONS = "-5.64.10=Home.0||10.64.0=Farm.0||20.64.0=Mine.0||30.64.0=Lake.0||40.64.0=Hill.0||50.64.-5=Cave.1";
	/** From here Mine and Cave are allowed; Lake only from Farm. */
	private static final String ALLOWED = "10.64.0=30.64.0.0<>-5.64.10=20.64.0.0||50.64.-5.1";

	private void openList(boolean canStudentUse) {
		// Opens the list as the game's server would, with this block as Home.0. canStudentUse true
		// lets a student see every station, as the student test shows.
		mc.a(new EduTeleportGui(STATIONS, "Home.0", HOME, ALLOWED, 0, 0, canStudentUse));
		frame();
	}

	/** Ten stations S0..S9, this one S2; from here all but S7 are allowed. */
	private void openLongList() {
		StringBuilder stations = new StringBuilder();
		StringBuilder allowed = new StringBuilder("20.64.0=");
		for (int n = 0; n < 10; n++) {
			// Builds entries such as "||30.64.0=S3.0"; the first entry has no separator.
			stations.append(n == 0 ? "" : "||").append(n * 10).append(".64.0=S").append(n).append(".0");
			if (n != 2 && n != 7)
				allowed.append(n * 10).append(".64.0.0||");
		}
		mc.a(new EduTeleportGui(stations.toString(), "S2.0", "20.64.0", allowed.toString(), 0, 0, false));
		frame();
	}

	/** A control of the open screen, from one of its own lists. */
	@SuppressWarnings("unchecked")
	private <T> T control(String list, int index) {
		try {
			// getDeclaredField looks only at the screen's own class, so the list must be declared
			// there. A missing field or denied access becomes IllegalStateException. The unchecked
			// cast means a wrong T fails only at the caller's assignment.
			Field field = mc.currentScreen.getClass().getDeclaredField(list);
			field.setAccessible(true);
			return (T) ((List<?>) field.get(mc.currentScreen)).get(index);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private EduGuiButton button(String list, int index) {
		return control(list, index);
	}

	private void clickAndDraw(String list, int index) {
		click(button(list, index));
		frame();
	}

	/**
	 * Both arguments are ", "-separated lists of whole drawn strings. A name matches only as an
	 * entire string, so "Home" does not match "Home.".
	 */
	private void assertShown(String shown, String notShown) {
		List<String> drawn = frame();
		for (String name : shown.split(", "))
			assertTrue(name + " in " + drawn, drawn.contains(name));
		for (String name : notShown.split(", "))
			assertFalse(name + " in " + drawn, drawn.contains(name));
	}

	private void keys(int keyCode, int times) {
		for (int n = 0; n < times; n++)
			key(keyCode);
	}

	@Test
	public void aStationsButtonTeleportsThereAndCloses() {
		openList(false);
		assertShown("Farm, Mine, Lake, Hill", "Cave");
		assertEquals("only the name field shows this station", 1, Collections.frequency(frame(), "Home"));
		// groupSelectorList 0 moves to the next page and 1 back one page.
		clickAndDraw("groupSelectorList", 0);
		assertShown("Cave", "Farm");
		clickAndDraw("groupSelectorList", 1);
		assertShown("Farm", "Cave");
		clickAndDraw("groupSelectorList", 0);
		// stationButtons keep STATIONS order with Home at 0, so index 5 is Cave. The command
		// carries y 66 for the stored 64 and the trailing 1 of Cave.1.
		click(button("stationButtons", 5));
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 50 66 -5 1"), received());
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
	}

	@Test
	public void aStationWhoseLocationStartsWithThisOnesIsAnotherStation() {
		// A's 10.64.1 is a prefix of B's 10.64.12, yet B still lists as a station of its own; only
		// A, this block, is left out.
		mc.a(new EduTeleportGui("10.64.1=A.0||10.64.12=B.0||5.5.5=C.0", "A.0", "10.64.1", "", 0, 0, false));
		assertShown("B, C", "A.0");
		click(button("stationButtons", 1));
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 10 66 12 0"), received());
	}

	@Test
	public void closeAndEscapeClose() {
		openList(false);
		click(button("controlButtons", 0));
		assertNull(mc.currentScreen);
		openList(false);
		key(Keyboard.KEY_ESCAPE);
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
		assertTrue(received().isEmpty());
	}

	@Test
	public void aStudentSeesOnlyTheStationsAllowedFromHereUnlessAllMayUseIt() {
		// A student sees only what ALLOWED lists for HOME (Mine and Cave), without the Options and
		// Settings controls.
		EduClientSettings.getS().isAdmin = false;
		openList(false);
		assertShown("Mine, Cave, Close", "Farm, Lake, Hill, Options, Settings");
		// studentStationButtons hold just the allowed stations in order, so index 1 is Cave.
		click(button("studentStationButtons", 1));
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 50 66 -5 1"), received());
		// With canStudentUse set, the student gets the full paged list a teacher sees.
		openList(true);
		assertShown("Farm, Mine, Lake, Hill", "Cave");
	}

	@Test
	public void pagesSkipTheCurrentStationAndOnlyTheShownPageTakesClicks() {
		openLongList();
		assertShown("S0, S1, S3, S4", "S5");
		// The pages are [S0 S1 S3 S4], [S5 S6 S7 S8] and [S9]. Going back from the first page
		// stays there, and going forward from the last page stays there as well.
		clickAndDraw("groupSelectorList", 1);
		assertShown("S0", "S5");
		clickAndDraw("groupSelectorList", 0);
		assertShown("S5, S6, S7, S8", "S4, S9");
		clickAndDraw("groupSelectorList", 0);
		clickAndDraw("groupSelectorList", 0);
		assertShown("S9", "S8");
		clickAndDraw("groupSelectorList", 1);
		assertShown("S5, S6, S7, S8", "S9");
		// Index 5 in station order is S5, which is on the shown page, so the click is taken.
		click(button("stationButtons", 5));
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 50 66 0 0"), received());

		// received() is cleared so the next check sees only the student's command.
		received().clear();
		EduClientSettings.getS().isAdmin = false;
		openLongList();
		assertShown("S0, S1, S3, S4", "S5");
		clickAndDraw("groupSelectorList", 0);
		clickAndDraw("groupSelectorList", 0);
		// The student also loses S7, so the second page closes up to S5, S6, S8, S9.
		assertShown("S5, S6, S8, S9", "S4, S7");
		// S0, S1, S3 and S4 come first among the student's buttons, so index 4 is S5.
		click(button("studentStationButtons", 4));
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 50 66 0 0"), received());
	}

	@Test
	public void eachEyeShowsAndFlipsWhetherTheStationIsAllowedFromHere() {
		openList(false);
		frame();
		// Eye 1 belongs to Farm, not allowed from HOME; eye 2 to Mine, allowed.
		assertEquals("/gui/noVision.png", button("visibilityButtons", 1).buttonTextureFile);
		assertEquals("/gui/yesVision.png", button("visibilityButtons", 2).buttonTextureFile);
		click(button("visibilityButtons", 1));
		click(button("visibilityButtons", 2));
		// Each click flips the entry: Farm is added and Mine removed, with HOME as origin and the
		// destination as location.N.
		assertEquals(Arrays.asList("/eduteleportblock AddToAllowedTeleports -5.64.10 10.64.0.0",
				"/eduteleportblock RemoveFromAllowedTeleports -5.64.10 20.64.0.0"), received());
		// The next frame already shows the flipped state, with no reply from the server.
		frame();
		assertEquals("/gui/yesVision.png", button("visibilityButtons", 1).buttonTextureFile);
		assertEquals("/gui/noVision.png", button("visibilityButtons", 2).buttonTextureFile);
	}

	@Test
	public void renameSavesOnlyANewNameThatNoOtherStationHas() {
		openList(false);
		click(button("controlButtons", 1));
		assertTrue(mc.currentScreen instanceof EduTeleportGuiRename);
		// A typed period is not taken; the field still shows Home.
		mc.pressKey('.', Keyboard.KEY_PERIOD);
		assertShown("Home", "Home.");
		// Four backspaces empty "Home".
		keys(Keyboard.KEY_BACK, 4);
		assertShown("The name can't be empty", "Another station has this name");
		click(button("buttonList", 1));
		EduGuiTextField name = control("textFieldList", 0);
		mc.pressMouse(name.x + 1, name.y + 1, 0);
		// "fARM" counts as Farm, so the name check ignores case.
		type("fARM");
		assertShown("Another station has this name", "The name can't be empty");
		click(button("buttonList", 1));
		assertTrue(received().isEmpty());
		mc.pressMouse(name.x + 1, name.y + 1, 0);
		key(Keyboard.KEY_END);
		// End and four backspaces clear "fARM" before Garden is typed.
		keys(Keyboard.KEY_BACK, 4);
		type("Garden");
		assertShown("Garden", "Another station has this name");
		click(button("buttonList", 1));
		// Saving sends one packet with the full STATIONS list, HOME and the new name with this
		// station's .0 suffix, then returns to the list.
		EduPacketRandomClient packet = (EduPacketRandomClient) lastReceived();
		assertTrue(packet.isEduTeleportLocations);
		assertEquals(STATIONS, packet.allTeleportLocations);
		assertEquals(HOME, packet.currentLocationCoordinates);
		assertEquals("Garden.0", packet.currentLocationName);
		assertTrue(mc.currentScreen instanceof EduTeleportGui);
		assertShown("Garden", "Home");
	}

	@Test
	public void renameCloseSendsTheOldNameAndEscapeGoesBackWithoutSending() {
		openList(false);
		click(button("controlButtons", 1));
		type("X");
		// Close also sends a packet, but with the old name Home.0, ignoring the typed X.
		click(button("buttonList", 0));
		assertEquals("Home.0", ((EduPacketRandomClient) lastReceived()).currentLocationName);
		assertTrue(mc.currentScreen instanceof EduTeleportGui);

		frame();
		click(button("controlButtons", 1));
		type("Y");
		key(Keyboard.KEY_ESCAPE);
		// Escape sends nothing more; only the earlier packet is recorded.
		assertEquals(1, received().size());
		assertTrue(mc.currentScreen instanceof EduTeleportGui);
		assertShown("Home", "HomeY");
		click(button("controlButtons", 1));
		// Saving an unchanged name sends Home.0.
		click(button("buttonList", 1));
		assertEquals("Home.0", ((EduPacketRandomClient) lastReceived()).currentLocationName);
	}

	@Test
	public void settingsButtonsSendTheBlocksCommandsAndShowTheOpeningValues() {
		openList(false);
		click(button("controlButtons", 2));
		// The settings button only asks the server, with HOME split into x y z. The settings
		// screen is then opened by hand, as the server's answer would open it.
		assertEquals(Arrays.asList("/eduteleportblock openTeleportGuiSettings -5 64 10"), received());
		received().clear();
		// Button n sends direction n+1, so direction 3 lights only button 2. Distance 2 is drawn
		// and then sent by button 5, and false leaves button 6 dark.
		mc.a(new EduTeleportGuiSettings(HOME, 3, 2, false));
		frame();
		for (int n = 1; n <= 6; n++)
			if (n != 5)
				assertEquals("/gui/EduAdminMenuButton" + (n == 2 ? "Enabled" : "Disabled") + ".png",
						button("buttonList", n).buttonTextureFile);
		assertTrue(frame().contains("2"));
		for (int n = 1; n <= 6; n++)
			click(button("buttonList", n));
		// Button 0 returns by asking the server to reopen the list.
		click(button("buttonList", 0));
		String set = "/eduteleportblock changeteleportsettings ";
		assertEquals(Arrays.asList(set + "teleportdirection -5 64 10 2", set + "teleportdirection -5 64 10 3",
				set + "teleportdirection -5 64 10 4", set + "teleportdirection -5 64 10 5",
				set + "senddistance -5 64 10 2", set + "studentscanuse -5 64 10",
				"/eduteleportblock openteleportgui -5 64 10"), received());
	}

	@Test
	public void distanceDefaultsToThreeAndIsClampedAndABadLocationSendsNothing() {
		// The field starts as "1". Backspace empties it, so saving sends the default 3. A typed 9
		// is then sent as 5.
		mc.a(new EduTeleportGuiSettings("1.2.3", 0, 1, true));
		key(Keyboard.KEY_BACK);
		click(button("buttonList", 5));
		type("9");
		click(button("buttonList", 5));
		String set = "/eduteleportblock changeteleportsettings senddistance 1 2 3 ";
		assertEquals(Arrays.asList(set + 3, set + 5), received());

		// received() still holds the two distance commands. The count of 2 therefore means that
		// seven clicks with the unreadable location "here" sent nothing.
		mc.a(new EduTeleportGuiSettings("here", 2, 1, true));
		for (int n = 0; n <= 6; n++)
			click(button("buttonList", n));
		assertEquals(2, received().size());
		key(Keyboard.KEY_ESCAPE);
		assertNull(mc.currentScreen);
	}
}
