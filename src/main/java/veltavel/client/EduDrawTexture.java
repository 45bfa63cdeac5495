/*
 * A region (u, v, width, height) of a texture, drawn at x, y; the connect screen's skin previews.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.Drawing;

public class EduDrawTexture extends Drawing {

	private final int x;
	private final int y;
	private final int u;
	private final int v;
	private final int width;
	private final int height;
	private final String texture;

	public EduDrawTexture(int x, int y, int u, int v, int width, int height, String texture) {
		this.x = x;
		this.y = y;
		this.u = u;
		this.v = v;
		this.width = width;
		this.height = height;
		this.texture = texture;
	}

	public void drawTexture(Minecraft mc, int mouseX, int mouseY) {
		mc.p.b(texture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		b(x, y, u, v, width, height);
	}
}
