/*
 * Stand-in for the game client's button class (not part of the mod): id f, label e, position c and
 * d, size, enabled g and visible h. c(mc, x, y) is the hit test: true only for an enabled, visible
 * button under the point. The look is a plain region of the game's widget texture.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class awg extends Drawing {

	protected int a;
	protected int b;
	public int c;
	public int d;
	public String e;
	public int f;
	public boolean g = true;
	public boolean h = true;

	public awg(int id, int x, int y, String label) {
		this(id, x, y, 200, 20, label);
	}

	public awg(int id, int x, int y, int width, int height, String label) {
		f = id;
		c = x;
		d = y;
		a = width;
		b = height;
		e = label;
	}

	/** 0 disabled, 1 normal, 2 under the mouse. */
	protected int a(boolean hovered) {
		return !g ? 0 : hovered ? 2 : 1;
	}

	protected boolean isUnder(int x, int y) {
		return x >= c && y >= d && x < c + a && y < d + b;
	}

	public void a(Minecraft mc, int mouseX, int mouseY) {
		if (!h)
			return;
		mc.p.b("/gui/gui.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int v = 46 + a(isUnder(mouseX, mouseY)) * 20;
		b(c, d, 0, v, a / 2, b);
		b(c + a / 2, d, 200 - a / 2, v, a / 2, b);
		a(mc.q, e, c + a / 2, d + (b - 8) / 2, g ? 0xE0E0E0 : 0xA0A0A0);
	}

	public boolean c(Minecraft mc, int mouseX, int mouseY) {
		return g && h && isUnder(mouseX, mouseY);
	}
}
