/*
 * Stand-in for the game client's drawing helpers that its screens and buttons share (not part of
 * the mod): centred and left text, a textured region, a gradient rectangle, at z-level j.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class Drawing {

	/** z-level of the drawing. */
	protected float j;

	public void a(awv font, String text, int x, int y, int color) {
		font.a(text, x - font.a(text) / 2, y, color);
	}

	public void b(awv font, String text, int x, int y, int color) {
		font.a(text, x, y, color);
	}

	/** Draws the region u, v, w, h of the bound 256x256 texture at x, y. */
	public void b(int x, int y, int u, int v, int w, int hgt) {
		float s = 1.0F / 256.0F;
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(u * s, (v + hgt) * s);
		GL11.glVertex3f(x, y + hgt, j);
		GL11.glTexCoord2f((u + w) * s, (v + hgt) * s);
		GL11.glVertex3f(x + w, y + hgt, j);
		GL11.glTexCoord2f((u + w) * s, v * s);
		GL11.glVertex3f(x + w, y, j);
		GL11.glTexCoord2f(u * s, v * s);
		GL11.glVertex3f(x, y, j);
		GL11.glEnd();
	}

	/** Fills x1, y1 to x2, y2 with a gradient from the top colour to the bottom one (ARGB). */
	public void a(int x1, int y1, int x2, int y2, int top, int bottom) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glBegin(GL11.GL_QUADS);
		color(top);
		GL11.glVertex3f(x2, y1, j);
		GL11.glVertex3f(x1, y1, j);
		color(bottom);
		GL11.glVertex3f(x1, y2, j);
		GL11.glVertex3f(x2, y2, j);
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	private static void color(int argb) {
		GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F,
				(argb >>> 24) / 255.0F);
	}
}
