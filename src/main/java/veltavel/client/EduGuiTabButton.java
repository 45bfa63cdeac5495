/*
 * A tab of a mod screen: drawn highlighted while selected, its label hidden when renderText is false
 * (the teacher menu shows icons instead), and it tells whether its hover text was shown in the last
 * frame.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

public class EduGuiTabButton extends EduGuiButton {

	public boolean selected;
	public boolean renderText = true;

	public EduGuiTabButton(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}

	public void setWidth(int width) {
		a = width;
	}

	public boolean getIsHoveringTextDisplayed() {
		return hoveringTextDisplayed;
	}

	@Override
	public void a(Minecraft mc, int mouseX, int mouseY) {
		isSelected = selected;
		super.a(mc, mouseX, mouseY);
	}

	@Override
	protected void drawLabel(Minecraft mc, boolean hovered) {
		if (renderText)
			super.drawLabel(mc, hovered);
	}
}
