/*
 * The dialog block's screens as the host opens them when its server says so: reading, editing,
 * paging, copy and paste, options and links of a dialog, and the dialog's settings screen.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.Arrays;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import unnamed.awg;
import unnamed.bap;
import unnamed.bdm;
import veltavel.packets.EduPacketDialogMessage;

/**
 * Tests that leave isAdmin alone expect admin behaviour, such as the options request and the
 * settings buttons; the reader and editor tests clear it first.
 */
public class DialogBlockTest extends ClientTest {

	/**
	 * Dot-separated block location used by open(); packets carry it unchanged, while the slash
	 * commands carry it as 10 64 -3.
	 */
	private static final String LOC = "10.64.-3";
	private final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

	/** Opens the dialog as the host does when the server sends a page. */
	private EduDialogMessageGui open(String message, int page, int maxPages, boolean canStudentUse) {
		EduDialogMessageGui dialog = new EduDialogMessageGui(message, LOC, page, maxPages, canStudentUse);
		mc.a(dialog);
		frame();
		return dialog;
	}

	/**
	 * As the tests use them, 0 saves and closes, 1 copies, 2 pastes, 3 goes to the previous page
	 * and 4 to the next; any other open screen fails the cast.
	 */
	private awg button(int index) {
		return (awg) ((EduDialogMessageGui) mc.currentScreen).buttonList.get(index);
	}

	/** Clicks row n of the dialog (rows are 12 high from y = 37, text from x = 98). */
	private void clickRow(int n) {
		// Row n starts at y = 37 + 12n, so row 3 is pressed at y = 74, one pixel inside it.
		mc.pressMouse(100, 38 + 12 * n, 0);
	}

	/** Puts the LWJGL mouse, which the dialog reads for links, on a point of the scaled screen. */
	private void mouseAt(int x, int y) {
		// Both axes are doubled to window pixels and y is mirrored, since LWJGL counts from the
		// bottom: (130, 40) becomes (260, 398).
		Mouse.setCursorPosition(x * 2, (239 - y) * 2);
	}

	private static String page(String... rows) {
		// copyOf pads with nulls, which become empty rows so that join writes no null; page("a",
		// "b") ends in ten empty rows.
		String[] all = Arrays.copyOf(rows, 12);
		for (int n = rows.length; n < 12; n++)
			all[n] = "";
		return String.join("<br>", all);
	}

	private void assertPacket(Object packet, String message, int page, int maxPages, boolean canStudentUse) {
		EduPacketDialogMessage p = (EduPacketDialogMessage) packet;
		assertEquals(message, p.message);
		assertEquals(LOC, p.location);
		assertEquals(page, p.page);
		assertEquals(maxPages, p.maxPages);
		assertEquals(canStudentUse, p.canStudentUse);
	}

	private void setClipboard(String text) {
		clipboard.setContents(new StringSelection(text), null);
	}

	@Test
	public void aReaderSeesTheRowsCannotEditAndCloseSavesAndCloses() {
		EduClientSettings.getS().isAdmin = false;
		open("The quick brown fox jumps over the lazy dog", 0, 1, false);
		// The sentence breaks at the last space that keeps a row within 35 characters, so over the
		// ends row 0.
		assertTrue(frame().containsAll(Arrays.asList("Page 1/1", "The quick brown fox jumps over the", "lazy dog")));
		clickRow(1);
		type("x");
		click(button(0));
		assertEquals(1, received().size());
		assertPacket(received().get(0), page("The quick brown fox jumps over the", "lazy dog"), 0, 1, false);
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
	}

	@Test
	public void rowsSplitAtMarkersOnlyWhenThereAreEnough() {
		EduClientSettings.getS().isAdmin = false;
		// The full twelve-row page splits at its markers, while one<br>two, with a single marker,
		// is drawn with the tag still in it.
		open(page("one", "", "three"), 0, 1, false);
		assertTrue(frame().containsAll(Arrays.asList("one", "three")));
		open("one<br>two", 0, 1, false);
		assertTrue(frame().contains("one<br>two"));
	}

	@Test
	public void readersPageWithSaveThenRequestUpToTheLastPage() {
		EduClientSettings.getS().isAdmin = false;
		open("first", 0, 2, false);
		click(button(3));
		assertTrue("no previous page", received().isEmpty());
		// Next first saves the current page, then asks for page 1 with a null message and maxPages
		// 0.
		click(button(4));
		assertPacket(received().get(0), "first", 0, 2, false);
		assertPacket(received().get(1), null, 1, 0, false);

		received().clear();
		open("second", 1, 2, false);
		mc.tick();
		click(button(4));
		assertTrue("no next page", received().isEmpty());
		click(button(3));
		assertPacket(received().get(0), "second", 1, 2, false);
		assertPacket(received().get(1), null, 0, 0, false);
	}

	@Test
	public void editorsTypeAndPagePastTheLastPageOnlyWithText() {
		EduClientSettings.getS().isAdmin = false;
		open("", 0, 1, true);
		click(button(4));
		assertTrue("an empty last page has no next", received().isEmpty());
		clickRow(0);
		type("Hello");
		// Rows hold 35 characters, so after Hello the counter shows 30.
		assertTrue("characters left", frame().contains("30"));
		mc.tick();
		click(button(4));
		assertPacket(received().get(0), page("Hello"), 0, 1, false);
		assertPacket(received().get(1), null, 1, 0, true);
	}

	@Test
	public void typingWrapsAndTheKeysMoveBetweenRowsThenSaveSendsTheText() {
		open("", 0, 1, false);
		clickRow(0);
		// 36 characters pass the 35 a row holds, so the last word abc wraps to row 1 with the
		// cursor, and row 0 ends at the third abcdefghij.
		type("abcdefghij abcdefghij abcdefghij abc");
		key(Keyboard.KEY_UP);
		type("X");
		// Down asks for column 4 on the three-character row 1, so Y is appended.
		key(Keyboard.KEY_DOWN);
		type("Y");
		key(Keyboard.KEY_RETURN);
		type("Z");
		// The first Left reaches column 0 of row 2 and the second crosses to the end of row 1,
		// where W follows abcY.
		key(Keyboard.KEY_LEFT);
		key(Keyboard.KEY_LEFT);
		type("W");
		key(Keyboard.KEY_DOWN);
		// Backspace at the start of row 2 deletes the last character of row 1, the W, without
		// joining the rows, and leaves the cursor there for V.
		key(Keyboard.KEY_HOME);
		key(Keyboard.KEY_BACK);
		type("V");
		key(Keyboard.KEY_UP);
		key(Keyboard.KEY_END);
		type("12");
		// Right at the end of the full row 0 goes to the start of row 1, so R comes before abcYV.
		key(Keyboard.KEY_RIGHT);
		type("R");
		click(button(0));
		assertPacket(lastReceived(), page("abcXdefghij abcdefghij abcdefghij12", "RabcYV", "Z"), 0, 1, false);
		assertNull(mc.currentScreen);
	}

	@Test
	public void backspaceAtTheEndOfAFullRowDeletesInThatRow() {
		open("", 0, 1, false);
		clickRow(0);
		// 35 characters fit row 0 exactly, so nothing wraps and Backspace removes the b from that
		// row.
		type("abcdefghij abcdefghij abcdefghij ab");
		key(Keyboard.KEY_BACK);
		click(button(0));
		assertPacket(lastReceived(), page("abcdefghij abcdefghij abcdefghij a"), 0, 1, false);
	}

	@Test
	public void copyJoinsTheRowsAndPasteFillsRowsFromTheFocusedOne() throws Exception {
		String long60 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWX";
		open("", 0, 1, false);
		// Each pair is a row to focus and the text pasted there; long60 spreads over rows 3 and 4,
		// 35 and 25 characters, and end, pasted on row 1 while it holds two, lands on row 2.
		String[][] pastes = { { "0", "one<br>two" }, { "3", long60 }, { "1", "end" } };
		for (String[] paste : pastes) {
			clickRow(Integer.parseInt(paste[0]));
			setClipboard(paste[1]);
			click(button(2));
		}
		click(button(1));
		String rows = page("one", "two", "end", long60.substring(0, 35), long60.substring(35));
		assertEquals("filled rows are skipped", rows, clipboard.getData(DataFlavor.stringFlavor));
	}

	@Test
	public void typingAfterPasteGoesOnInTheLastRowItFilled() {
		open("", 0, 1, false);
		clickRow(0);
		setClipboard("one<br>two");
		click(button(2));
		type("s");
		click(button(0));
		assertPacket(lastReceived(), page("one", "twos"), 0, 1, false);
	}

	@Test
	public void aFullPagePasteIsWhatPagingSaves() {
		open("", 0, 1, false);
		clickRow(0);
		setClipboard(page("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"));
		click(button(2));
		mc.tick();
		click(button(4));
		assertPacket(received().get(0), page("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"), 0, 1, false);
	}

	@Test
	public void optionsAskForTheSettingsScreenAndABadLocationIsReported() {
		open("text", 0, 1, false);
		// An admin's press on options sends the settings request, with the location split into
		// three numbers, and then saves the page.
		mc.pressMouse(296, 185, 0);
		assertEquals("/edudialogblock openDialogGuiSettings 10 64 -3", received().get(0));
		assertPacket(received().get(1), "text", 0, 1, false);

		received().clear();
		mc.a(new EduDialogMessageGui("text", "10.64", 0, 1, false));
		mc.pressMouse(296, 185, 0);
		assertTrue(received().isEmpty());
		assertEquals("Could not split location: 10.64", chat().get(0));

		EduClientSettings.getS().isAdmin = false;
		open("text", 0, 1, true);
		mc.pressMouse(296, 185, 0);
		assertTrue("only admins have options", received().isEmpty());
	}

	@Test
	public void aHoveredLinkShowsItsTooltipAndAClickAsksBeforeOpening() {
		EduClientSettings.getS().isAdmin = false;
		EduDialogMessageGui dialog = open("see www.example.org or example.org", 0, 1, false);
		mouseAt(110, 40);
		assertFalse(frame().contains("Click to open the link"));
		mouseAt(225, 40);
		assertFalse("not http or www", frame().contains("Click to open the link"));
		mouseAt(130, 40);
		assertTrue(frame().contains("Click to open the link"));
		mc.pressMouse(130, 40, 0);
		assertTrue(mc.currentScreen instanceof bdm);
		assertTrue(frame().contains("www.example.org"));
		// Pressing right of the middle at y 141 leads back to the same dialog object.
		mc.pressMouse(new bap(mc).a() / 2 + 10, 141, 0);
		assertSame(dialog, mc.currentScreen);

		mc.pressMouse(130, 40, 0);
		mc.pressMouse(new bap(mc).a() / 2 - 100, 141, 0);
		assertSame("a browser that cannot open is only logged", dialog, mc.currentScreen);
		assertTrue(frame().contains("see www.example.org or example.org"));
	}

	private EduDialogMessageGuiSettings settings(String location, int direction, int distance, boolean wiki) {
		mc.a(new EduDialogMessageGuiSettings(location, direction, distance, wiki));
		frame();
		return (EduDialogMessageGuiSettings) mc.currentScreen;
	}

	@Test
	public void theSettingsButtonsSendTheirCommands() {
		// The fourth location part is ignored. Button n stands for direction n + 1, so direction 3
		// shows button 2 as enabled and each click sends n + 1.
		EduDialogMessageGuiSettings screen = settings(LOC + ".7", 3, 2, true);
		for (int n = 1; n <= 4; n++) {
			assertEquals(n == 2, screen.buttonList.get(n).buttonTextureFile.endsWith("Enabled.png"));
			click(screen.buttonList.get(n));
			assertEquals("/edudialogblock toggledialogboxsettings teleportdirection 10 64 -3 " + (n + 1), lastReceived());
		}
		assertTrue(screen.buttonList.get(5).buttonTextureFile.endsWith("Enabled.png"));
		click(screen.buttonList.get(5));
		assertEquals("/edudialogblock toggledialogboxsettings togglewikiblock 10 64 -3", lastReceived());
		assertTrue(frame().contains("2"));
		// Each pass clears the field, types a value and sends it with button 6: 7 goes out as 5, x
		// as 1 and 0 as 0, and the field then shows the sent value.
		String[] typed = { "7", "x", "0" };
		String[] sent = { "5", "1", "0" };
		for (int n = 0; n < 3; n++) {
			key(Keyboard.KEY_BACK);
			type(typed[n]);
			click(screen.buttonList.get(6));
			assertEquals("/edudialogblock toggledialogboxsettings sendDistance 10 64 -3 " + sent[n], lastReceived());
			assertTrue(frame().contains(sent[n]));
		}
		click(screen.buttonList.get(0));
		assertEquals("/edudialogblock opendialoggui 10 64 -3", lastReceived());

		screen = settings(LOC, 0, 0, false);
		for (int n = 1; n <= 5; n++)
			assertTrue(screen.buttonList.get(n).buttonTextureFile.endsWith("Disabled.png"));
	}

	@Test
	public void aNonAdminSeesTheSettingsWithoutButtons() {
		EduClientSettings.getS().isAdmin = false;
		EduDialogMessageGuiSettings screen = settings(LOC, 3, 2, true);
		assertTrue(screen.buttonList.isEmpty());
		assertTrue(frame().contains("2"));
	}

	@Test
	public void settingsSendNothingForALocationThatIsNotXyz() {
		// Two parts, or a part that is not a number, make every button send nothing.
		for (String location : new String[] { "10.64", "10.x.3" }) {
			EduDialogMessageGuiSettings screen = settings(location, 2, 1, false);
			for (EduGuiButton button : screen.buttonList)
				click(button);
		}
		assertTrue(received().isEmpty());
	}
}
