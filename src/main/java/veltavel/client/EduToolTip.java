/*
 * The one tooltip of the screen on show. A hovered control with hover text sets it while it draws,
 * when tooltips are on in the client options; the screen then draws it on top of everything with
 * renderToolTipAndClear, which also clears it, so it goes once the mouse leaves. Hover texts are
 * centred on their x; setTooltip puts one beside the mouse.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import unnamed.axr;

public class EduToolTip {

	private static String text;
	private static int x;
	private static int y;
	private static int color;

	/** Sets the tooltip unless tooltips are off; tells whether it was set. */
	static boolean show(String tooltip, int centreX, int top, int textColor) {
		if (!EduClientSettings.getS().clientSettingsFile.getTooltipsEnabled())
			return false;
		text = tooltip;
		x = centreX;
		y = top;
		color = textColor;
		return true;
	}

	public void setTooltip(String tooltip, int mouseX, int mouseY) {
		show(tooltip, mouseX + 12 + Minecraft.x().q.a(tooltip) / 2, mouseY - 12, 0xFFFFFF);
	}

	public static void renderToolTipAndClear(axr screen) {
		if (text == null)
			return;
		int half = Minecraft.x().q.a(text) / 2;
		screen.a(x - half - 3, y - 3, x + half + 3, y + 11, 0xF0100010, 0xF0100010);
		screen.a(x - half - 2, y - 2, x + half + 2, y + 10, 0x505000FF, 0x5028007F);
		screen.a(Minecraft.x().q, text, x, y, color);
		text = null;
	}
}
