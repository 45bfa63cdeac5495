/*
 * The mod's text area: a text field whose text is shown in rows of charsPerLine characters (the
 * text itself holds no line breaks), at most charsPerLine times maxLines characters unless a limit
 * is set. disableBackground shows the text alone, as a label.
 */
package veltavel.client;

import unnamed.awv;
import unnamed.axr;

public class EduGuiTextArea extends EduGuiTextField {

	public int textColor = 0xE0E0E0;
	public boolean disableBackground;
	private int charsPerLine = 35;

	public EduGuiTextArea(axr screen, awv font, int x, int y, int width, int height, String text) {
		super(screen, font, x, y, width, height, text);
	}

	public EduGuiTextArea(axr screen, awv font, int x, int y, int width, int height, String text, String helpText,
			int charsPerLine, int maxLines) {
		super(screen, font, x, y, width, height, "", helpText);
		this.charsPerLine = charsPerLine;
		setMaxStringLength(charsPerLine * maxLines);
		setText(text);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		isFocused = isEnabled && isUnder(mouseX, mouseY);
		if (isFocused && mouseButton == 0)
			cursor = Math.min(text.length(), (mouseY - y - 3) / 10 * charsPerLine
					+ Math.min(charsPerLine, font.a(text, mouseX - x - 4).length()));
	}

	@Override
	public void drawTextBox() {
		if (!disableBackground)
			drawBox();
		drawLabels();
		for (int start = 0, row = 0; start < text.length(); start += charsPerLine, row++)
			screen.b(font, text.substring(start, Math.min(text.length(), start + charsPerLine)), x + 4, y + 3 + row * 10,
					textColor);
		if (isFocused && cursorCounter / 6 % 2 == 0)
			screen.b(font, "_", x + 4 + font.a(text.substring(cursor - cursor % charsPerLine, cursor)),
					y + 3 + cursor / charsPerLine * 10, textColor);
	}
}
