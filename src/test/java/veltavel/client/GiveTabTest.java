/*
 * Drives the admin screen's give tab, opened with G, by typing into its amount, user and item
 * fields and pressing its buttons, then compares the command each press sends. Items are found by
 * number, by name in any letter case, as sub-items such as coloured wool, or as music discs named
 * with their description. An empty user becomes Teacher and an empty amount becomes 1. A name that
 * matches nothing sends nothing and writes Item not found to chat.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.bap;

public class GiveTabTest extends ClientTest {

	/**
	 * Vertical offsets of the three fields from the screen's middle; fill presses 2 below each, so
	 * the user field is pressed at middle + 29.
	 */
	private static final int ITEM = -37, AMOUNT = -5, USER = 27;

	private EduGuiButton button(int index) {
		return (EduGuiButton) ((EduAdminGui) mc.currentScreen).k.get(index);
	}

	/** Clicks the end of a field (by its y offset from the middle) and replaces its text, frame by frame. */
	private void fill(int field, String text) {
		mc.pressMouse(new bap(mc).a() / 2 - (field == AMOUNT ? 145 : 10), new bap(mc).b() / 2 + field + 2, 0);
		frame();
		key(Keyboard.KEY_END);
		// Thirty Backspaces after End clear any text of up to 30 characters.
		for (int n = 0; n < 30; n++)
			key(Keyboard.KEY_BACK);
		type(text);
		frame();
	}

	/** Fills amount, user and item (whose drop-down covers the fields below it), then gives. */
	private String give(String item, String amount, String user, int button) {
		fill(AMOUNT, amount);
		fill(USER, user);
		fill(ITEM, item);
		mc.tick();
		click(button(button));
		// received() is not cleared between gives, so this returns the test's latest packet, and
		// null only while none was sent at all; the null checks below clear it first.
		return received().isEmpty() ? null : (String) lastReceived();
	}

	@Test
	public void givesAnItemByNumberNameSubItemOrRecord() {
		setEdition(1);
		key(Keyboard.KEY_G);
		assertEquals("/give Teacher 264 1", give("264", "", "", 0));
		assertEquals("/give Bob 264 12", give("dIaMoNd", "12", "Bob", 0));
		assertEquals("/give Bob 35 3 1", give("orange wool", "3", "Bob", 0));
		assertEquals("/give Bob 2256 1", give("Music Disc - Band - alpha", "1", "Bob", 0));
		assertEquals("/give Bob 323 1", give("Sign", "1", "Bob", 0));
		// Give-all, button 1, leaves the user out even when one is typed.
		assertEquals("/educommand give-all 264 5", give("Diamond", "5", "Bob", 1));
		assertEquals("/educommand give-all-subitem 35 5 2", give("Magenta Wool", "5", "", 1));
	}

	@Test
	public void theAmountIsClampedAndAnUnknownNameGivesNothing() {
		setEdition(1);
		key(Keyboard.KEY_G);
		// Amounts above 64 become 64, and 0 or a non-number becomes 1.
		assertEquals("/give Teacher 1 64", give("stone", "99", "", 0));
		assertEquals("/give Teacher 1 1", give("stone", "0", "", 0));
		assertEquals("/give Teacher 1 1", give("stone", "x", "", 0));
		received().clear();
		assertNull(give("no such thing", "1", "", 0));
		assertNull("a record without its description", give("Music Disc", "1", "", 0));
		assertEquals(java.util.Arrays.asList("Item not found", "Item not found"), chat());
	}

	@Test
	public void typingListsMatchingItemsAndAClickOnOneFillsTheField() {
		setEdition(1);
		key(Keyboard.KEY_G);
		fill(USER, "");
		fill(ITEM, "wOOl");
		assertTrue(frame().containsAll(java.util.Arrays.asList("White Wool", "Orange Wool", "Magenta Wool")));
		assertFalse(mc.q.drawn.contains("Diamond"));
		// The expected sub-item 1 is the one orange wool gives above, so this press picks Orange
		// Wool.
		mc.pressMouse(new bap(mc).a() / 2 - 100, new bap(mc).b() / 2 - 22 + 15 + 3, 0);
		mc.tick();
		click(button(0));
		assertEquals("/give Teacher 35 1 1", lastReceived());
		assertFalse(frame().contains("White Wool"));
	}

	@Test
	public void theResetButtonsClearItemAndUser() {
		setEdition(1);
		key(Keyboard.KEY_G);
		fill(USER, "Bob");
		fill(ITEM, "stone");
		click(button(2));
		click(button(3));
		mc.tick();
		assertFalse(button(0).g);
		type("diamond");
		mc.tick();
		click(button(0));
		assertEquals("/give Teacher 264 1", lastReceived());
	}

	@Test
	public void theFreeEditionKeepsTheGiveButtonsDisabled() {
		key(Keyboard.KEY_G);
		assertNull(give("diamond", "1", "", 0));
		assertNull(give("diamond", "1", "", 1));
		assertFalse(button(0).g);
		assertTrue(frame().contains("Free edition: buy the full edition to use these settings"));
	}
}
