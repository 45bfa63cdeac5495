/*
 * The mod's one-line text field. It edits for real: typed characters go in at the cursor, Backspace
 * and Delete remove, the arrows, Home and End move; Enter and Escape are not text. Only a focused,
 * enabled field takes keys; a click inside focuses it and a click outside clears its focus.
 * getText() is the literal "" when the field is empty. The length limit also cuts the text already
 * there. helpText (and helpText2) is a label drawn above the field, moved by its X and Y offsets.
 */
package veltavel.client;

import unnamed.awv;
import unnamed.axr;

public class EduGuiTextField {

	protected final axr screen;
	protected final awv font;
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	protected String text = "";
	protected int maxStringLength = 32;
	protected int cursor;
	protected int cursorCounter;
	public boolean isFocused;
	public boolean isEnabled = true;
	public String helpText = "";
	public int helpTextX;
	public int helpTextY;
	public String helpText2 = "";
	public int helpTextX2;
	public int helpTextY2;
	private String hoveringText;
	private int hoveringTextX;
	private int hoveringTextY;
	private int hoveringTextColor;

	public EduGuiTextField(axr screen, awv font, int x, int y, int width, int height, String text) {
		this.screen = screen;
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		setText(text);
	}

	public EduGuiTextField(axr screen, awv font, int x, int y, int width, int height, String text, String helpText) {
		this(screen, font, x, y, width, height, text);
		this.helpText = helpText;
	}

	public void setText(String newText) {
		text = newText.length() > maxStringLength ? newText.substring(0, maxStringLength) : newText;
		cursor = text.length();
	}

	public String getText() {
		return text.isEmpty() ? "" : text;
	}

	public void setMaxStringLength(int length) {
		maxStringLength = length;
		setText(text);
	}

	public void setFocused(boolean focused) {
		isFocused = focused;
	}

	public void setHoveringText(int x, int y, String text, int color) {
		hoveringTextX = x;
		hoveringTextY = y;
		hoveringText = text;
		hoveringTextColor = color;
	}

	public boolean textboxKeyTyped(char typedChar, int keyCode) {
		if (!isFocused || !isEnabled)
			return false;
		switch (keyCode) {
		case 14: // Backspace
			if (cursor > 0) {
				text = text.substring(0, cursor - 1) + text.substring(cursor);
				cursor--;
			}
			return true;
		case 211: // Delete
			if (cursor < text.length())
				text = text.substring(0, cursor) + text.substring(cursor + 1);
			return true;
		case 203: // Left
			cursor = Math.max(0, cursor - 1);
			return true;
		case 205: // Right
			cursor = Math.min(text.length(), cursor + 1);
			return true;
		case 199: // Home
			cursor = 0;
			return true;
		case 207: // End
			cursor = text.length();
			return true;
		case 1: // Escape
		case 28: // Enter
			return false;
		}
		if (typedChar < ' ' || typedChar == 127 || typedChar == '\u00a7' || text.length() >= maxStringLength)
			return false;
		text = text.substring(0, cursor) + typedChar + text.substring(cursor);
		cursor++;
		return true;
	}

	protected boolean isUnder(int mouseX, int mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		isFocused = isEnabled && isUnder(mouseX, mouseY);
		if (isFocused && mouseButton == 0)
			cursor = Math.min(text.length(), font.a(text, mouseX - x - 4).length());
	}

	public void updateCursorCounter() {
		cursorCounter++;
	}

	public void drawTextBox(int mouseX, int mouseY) {
		drawTextBox();
		if (hoveringText != null && isUnder(mouseX, mouseY))
			EduToolTip.show(hoveringText, hoveringTextX, hoveringTextY, hoveringTextColor);
	}

	public void drawTextBox() {
		draw(text);
	}

	public void drawPasswordTextBox(int mouseX, int mouseY) {
		draw(text.replaceAll(".", "*"));
		if (hoveringText != null && isUnder(mouseX, mouseY))
			EduToolTip.show(hoveringText, hoveringTextX, hoveringTextY, hoveringTextColor);
	}

	protected void drawBox() {
		screen.a(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0, 0xFFA0A0A0);
		screen.a(x, y, x + width, y + height, 0xFF000000, 0xFF000000);
	}

	protected void drawLabels() {
		screen.b(font, helpText, x + helpTextX, y - 10 + helpTextY, 0xFFFFFF);
		screen.b(font, helpText2, x + helpTextX2, y - 10 + helpTextY2, 0xFFFFFF);
	}

	private void draw(String shown) {
		drawBox();
		drawLabels();
		int shownCursor = cursor;
		while (shown.length() > 0 && font.a(shown) > width - 8) {
			shown = shown.substring(1);
			shownCursor--;
		}
		int color = isEnabled ? 0xE0E0E0 : 0x707070;
		screen.b(font, shown, x + 4, y + (height - 8) / 2, color);
		if (isFocused && cursorCounter / 6 % 2 == 0 && shownCursor >= 0)
			screen.b(font, "_", x + 4 + font.a(shown.substring(0, shownCursor)), y + (height - 8) / 2, color);
	}
}
