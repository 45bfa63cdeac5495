/*
 * Stand-in for the game client's one-line text field (not part of the mod). It edits for real:
 * a(String) sets the text, cut to the length limit f(int), with the cursor at its end, and b() gives
 * it; a focused field (b(boolean), l()) takes typed keys a(char,int) at the cursor h(): Backspace and
 * Delete remove, the arrows, Home and End move; e(int) puts the cursor at a column, e() at the end,
 * d() at the start. A click a(int,int,int) inside focuses the field and places the cursor, one
 * outside takes the focus. a() is the tick that blinks the cursor, a(boolean) turns the field's own
 * box on or off, g(int) sets the text colour, o() is the width the text is shown in. getXPos(),
 * getLineScrollOffset() and drawEduTextBox() are the members the mod added: where the text starts,
 * the first character shown (the text scrolls to keep the cursor in view) and the draw.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class aws extends Drawing {

	private final awv font;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private String text = "";
	private int maxLength = 32;
	private int cursor;
	private int scroll;
	private int ticks;
	private boolean focused;
	private boolean box = true;
	private int color = 0xE0E0E0;

	public aws(awv font, int x, int y, int width, int height) {
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void a(String newText) {
		text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
		e();
	}

	public String b() {
		return text;
	}

	public void f(int length) {
		maxLength = length;
		if (text.length() > length)
			a(text);
	}

	public void b(boolean focus) {
		focused = focus;
	}

	public boolean l() {
		return focused;
	}

	public int h() {
		return cursor;
	}

	public void e(int position) {
		cursor = Math.max(0, Math.min(text.length(), position));
	}

	public void e() {
		e(text.length());
	}

	public void d() {
		e(0);
	}

	public boolean a(char typedChar, int keyCode) {
		if (!focused)
			return false;
		switch (keyCode) {
		case Keyboard.KEY_BACK:
			if (cursor > 0) {
				text = text.substring(0, cursor - 1) + text.substring(cursor);
				cursor--;
			}
			return true;
		case Keyboard.KEY_DELETE:
			if (cursor < text.length())
				text = text.substring(0, cursor) + text.substring(cursor + 1);
			return true;
		case Keyboard.KEY_LEFT:
			e(cursor - 1);
			return true;
		case Keyboard.KEY_RIGHT:
			e(cursor + 1);
			return true;
		case Keyboard.KEY_HOME:
			d();
			return true;
		case Keyboard.KEY_END:
			e();
			return true;
		}
		if (typedChar < ' ' || typedChar == 127 || typedChar == '\u00a7' || text.length() >= maxLength)
			return false;
		text = text.substring(0, cursor) + typedChar + text.substring(cursor);
		cursor++;
		return true;
	}

	public void a(int mouseX, int mouseY, int button) {
		focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
		if (focused && button == 0)
			e(getLineScrollOffset() + font.a(text.substring(getLineScrollOffset()), mouseX - getXPos()).length());
	}

	public void a() {
		ticks++;
	}

	public void a(boolean drawBox) {
		box = drawBox;
	}

	public void g(int textColor) {
		color = textColor;
	}

	public int o() {
		return box ? width - 8 : width;
	}

	public int getXPos() {
		return box ? x + 4 : x;
	}

	public int getLineScrollOffset() {
		return Math.min(scroll, cursor);
	}

	public void drawEduTextBox() {
		if (box) {
			a(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0, 0xFFA0A0A0);
			a(x, y, x + width, y + height, 0xFF000000, 0xFF000000);
		}
		scroll = getLineScrollOffset();
		while (font.a(text.substring(scroll, cursor)) > o())
			scroll++;
		int textY = y + (height - 8) / 2;
		b(font, font.a(text.substring(scroll), o()), getXPos(), textY, color);
		if (focused && ticks / 6 % 2 == 0)
			b(font, "_", getXPos() + font.a(text.substring(scroll, cursor)), textY, color);
	}
}
