/*
 * The mod's one-line text field. The game's own text field does the editing: typed characters go
 * in at the cursor, Backspace and Delete remove, the arrows, Home and End move; Enter and Escape are
 * not text. Only a focused, enabled field takes keys; a click inside focuses it and a click outside
 * clears its focus. getText() is the literal "" when the field is empty. The length limit also cuts
 * the text already there. helpText (and helpText2) is a label drawn above the field, moved by its X
 * and Y offsets.
 */
package veltavel.client;

import unnamed.aws;
import unnamed.awv;
import unnamed.axr;

public class EduGuiTextField {

	protected final axr screen;
	protected final awv font;
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	/** The game's text field that keeps the text and the cursor. */
	protected final aws field;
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
		field = new aws(font, x, y, width, height);
		setText(text);
	}

	public EduGuiTextField(axr screen, awv font, int x, int y, int width, int height, String text, String helpText) {
		this(screen, font, x, y, width, height, text);
		this.helpText = helpText;
	}

	public void setText(String newText) {
		field.a(newText);
	}

	public String getText() {
		return field.b().isEmpty() ? "" : field.b();
	}

	public void setMaxStringLength(int length) {
		field.f(length);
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
		field.b(isFocused && isEnabled);
		return field.a(typedChar, keyCode);
	}

	protected boolean isUnder(int mouseX, int mouseY) {
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		field.a(mouseX, mouseY, mouseButton);
		isFocused = isEnabled && field.l();
	}

	public void updateCursorCounter() {
		field.a();
	}

	public void drawTextBox(int mouseX, int mouseY) {
		drawTextBox();
		drawHoveringText(mouseX, mouseY);
	}

	public void drawTextBox() {
		drawLabels();
		draw(field);
	}

	public void drawPasswordTextBox(int mouseX, int mouseY) {
		drawLabels();
		aws masked = new aws(font, x, y, width, height);
		masked.a(getText().replaceAll(".", "*"));
		masked.e(field.h());
		draw(masked);
		drawHoveringText(mouseX, mouseY);
	}

	private void draw(aws shown) {
		shown.b(isFocused);
		shown.g(isEnabled ? 0xE0E0E0 : 0x707070);
		shown.drawEduTextBox();
	}

	private void drawHoveringText(int mouseX, int mouseY) {
		if (hoveringText != null && isUnder(mouseX, mouseY))
			EduToolTip.show(hoveringText, hoveringTextX, hoveringTextY, hoveringTextColor);
	}

	protected void drawLabels() {
		screen.b(font, helpText, x + helpTextX, y - 10 + helpTextY, 0xFFFFFF);
		screen.b(font, helpText2, x + helpTextX2, y - 10 + helpTextY2, 0xFFFFFF);
	}
}
