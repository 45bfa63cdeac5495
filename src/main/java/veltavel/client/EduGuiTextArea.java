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
		super.mouseClicked(mouseX, mouseY, mouseButton);
		if (isFocused && mouseButton == 0)
			field.e((mouseY - y - 3) / 10 * charsPerLine + Math.min(charsPerLine, font.a(getText(), mouseX - x - 4).length()));
	}

	@Override
	public void drawTextBox() {
		if (!disableBackground) {
			screen.a(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0, 0xFFA0A0A0);
			screen.a(x, y, x + width, y + height, 0xFF000000, 0xFF000000);
		}
		drawLabels();
		String text = getText();
		int cursor = field.h();
		for (int start = 0, row = 0; start < text.length(); start += charsPerLine, row++)
			screen.b(font, text.substring(start, Math.min(text.length(), start + charsPerLine)), x + 4, y + 3 + row * 10,
					textColor);
		if (isFocused)
			screen.b(font, "_", x + 4 + font.a(text.substring(cursor - cursor % charsPerLine, cursor)),
					y + 3 + cursor / charsPerLine * 10, textColor);
	}
}
