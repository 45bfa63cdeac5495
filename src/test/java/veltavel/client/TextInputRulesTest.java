/*
 * Checks the text field and text area rules on fresh widgets placed on an assignment screen. It
 * covers which keys edit text, how the length limit trims, how clicks move focus, and how an area
 * keeps one line of text while drawing it in rows.
 */
package veltavel.client;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class TextInputRulesTest extends ClientTest {

	private EduGuiTextField field() {
		// The field needs an open screen to belong to; it is built at 10,10, 100 wide and 15 high,
		// and focused by hand.
		EduAdminGuiAssignment screen = new EduAdminGuiAssignment();
		mc.a(screen);
		EduGuiTextField field = new EduGuiTextField(screen, mc.q, 10, 10, 100, 15, "");
		field.isFocused = true;
		return field;
	}

	@Test
	public void anEmptiedFieldGivesTheLiteralEmptyTextAndKeysThatAreNoTextChangeNothing() {
		EduGuiTextField field = field();
		field.textboxKeyTyped('a', Keyboard.KEY_A);
		field.textboxKeyTyped('\r', Keyboard.KEY_RETURN);
		field.textboxKeyTyped('\u001b', Keyboard.KEY_ESCAPE);
		assertEquals("a", field.getText());
		field.textboxKeyTyped((char) 0, Keyboard.KEY_BACK);
		// assertSame needs the literal "" object, not merely an equal string.
		assertSame("", field.getText());
		field.isFocused = false;
		// An unfocused field ignores typed keys.
		field.textboxKeyTyped('b', Keyboard.KEY_B);
		assertSame("", field.getText());
	}

	@Test
	public void theLengthLimitCutsTheTextThereAndWhatIsSetOrTyped() {
		EduGuiTextField field = field();
		field.setText("abcdef");
		// Lowering the limit to 4 cuts the current text and every later setText.
		field.setMaxStringLength(4);
		assertEquals("abcd", field.getText());
		field.setText("123456");
		assertEquals("1234", field.getText());
		field.textboxKeyTyped('x', Keyboard.KEY_X);
		assertEquals("1234", field.getText());
		field.textboxKeyTyped((char) 0, Keyboard.KEY_HOME);
		// Home then Delete removes the "1", leaving room for one typed character at the start.
		field.textboxKeyTyped((char) 0, Keyboard.KEY_DELETE);
		field.textboxKeyTyped('x', Keyboard.KEY_X);
		assertEquals("x234", field.getText());
	}

	@Test
	public void aClickFocusesTheFieldUnderItAndClearsTheFocusOfTheOthers() {
		EduGuiTextField field = field();
		// 200,200 is outside the box spanning 10..110 by 10..25, while 50,12 is inside. A disabled
		// field loses focus even when clicked inside.
		field.mouseClicked(200, 200, 0);
		assertFalse(field.isFocused);
		field.mouseClicked(50, 12, 0);
		assertTrue(field.isFocused);
		field.isEnabled = false;
		field.mouseClicked(50, 12, 0);
		assertFalse(field.isFocused);
	}

	@Test
	public void aTextAreaKeepsItsTextInOneLineUpToRowsTimesCharacters() {
		// Rows of 5 characters and 2 rows allow 10 characters: of twelve letters, only ten are
		// kept, Return adds nothing, and the text draws as "abcde" and "fghij".
		EduGuiTextArea area = new EduGuiTextArea(field().screen, mc.q, 10, 40, 100, 40, "", "", 5, 2);
		area.isFocused = true;
		for (char c : "abcdefghijkl".toCharArray())
			area.textboxKeyTyped(c, 0);
		area.textboxKeyTyped('\r', Keyboard.KEY_RETURN);
		assertEquals("abcdefghij", area.getText());
		frame();
		area.drawTextBox();
		assertTrue(mc.q.drawn.containsAll(java.util.Arrays.asList("abcde", "fghij")));
	}
}
