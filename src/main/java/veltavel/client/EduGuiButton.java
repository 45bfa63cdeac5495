/*
 * The mod's button: drawn from buttonTextureFile at the region set by setTextureRenderPositions (the
 * rows below it are the disabled, normal and hovered looks, 20 apart), its label centred or, with
 * alignToLeft, leftPadding from its left edge. While the mouse is over it, its hover text becomes the
 * tooltip. isCurrent and isVisible are plain marks that the teleport list keeps on its buttons.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awg;

public class EduGuiButton extends awg {

	public String buttonTextureFile = "/gui/gui.png";
	public boolean isSelected;
	public boolean alignToLeft;
	public int leftPadding;
	public boolean isCurrent;
	public boolean isVisible;
	private int textureU = 0;
	private int textureV = 46;
	private String hoveringText;
	private int hoveringTextX;
	private int hoveringTextY;
	private int hoveringTextColor;
	protected boolean hoveringTextDisplayed;

	public EduGuiButton(int id, int x, int y, String label) {
		super(id, x, y, label);
	}

	public EduGuiButton(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}

	public void setTextureRenderPositions(int u, int v) {
		textureU = u;
		textureV = v;
	}

	public void setHoveringText(int x, int y, String text, int color) {
		hoveringTextX = x;
		hoveringTextY = y;
		hoveringText = text;
		hoveringTextColor = color;
	}

	@Override
	public void a(Minecraft mc, int mouseX, int mouseY) {
		hoveringTextDisplayed = false;
		if (!h)
			return;
		boolean hovered = isUnder(mouseX, mouseY);
		mc.p.b(buttonTextureFile);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		b(c, d, textureU, textureV + a(hovered || isSelected) * 20, a, b);
		drawLabel(mc, hovered);
		if (hovered && hoveringText != null)
			hoveringTextDisplayed = EduToolTip.show(hoveringText, hoveringTextX, hoveringTextY, hoveringTextColor);
	}

	protected void drawLabel(Minecraft mc, boolean hovered) {
		int color = !g ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
		if (alignToLeft)
			b(mc.q, e, c + leftPadding, d + (b - 8) / 2, color);
		else
			a(mc.q, e, c + a / 2, d + (b - 8) / 2, color);
	}
}
