/*
 * Stand-in for the game client's font renderer (not part of the mod): a fixed 6-pixel advance, glyphs
 * from a plain atlas that AWT draws once, section-sign colour codes skipped. It also keeps the texts
 * drawn since the frame began, which is how the stand-in shows what a screen put on show.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class awv {

	/** The texts drawn in the current frame, in order. */
	public final List<String> drawn = new ArrayList<String>();
	private int atlas = -1;

	public void startFrame() {
		drawn.clear();
	}

	private static String plain(String text) {
		return text == null ? "" : text.replaceAll("\u00a7.", "");
	}

	/** Width of the text in pixels. */
	public int a(String text) {
		return plain(text).length() * 6;
	}

	/** The longest start of the text that fits the width. */
	public String a(String text, int width) {
		return text.substring(0, Math.min(text.length(), Math.max(0, width / 6)));
	}

	/** Draws the text with a shadow. */
	public int a(String text, int x, int y, int color) {
		draw(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, false);
		return draw(text, x, y, color, true);
	}

	/** Draws the text. */
	public int b(String text, int x, int y, int color) {
		return draw(text, x, y, color, true);
	}

	private int draw(String text, int x, int y, int color, boolean record) {
		String shown = plain(text);
		if (record)
			drawn.add(shown);
		if ((color & 0xFC000000) == 0)
			color |= 0xFF000000;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, atlas());
		GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F,
				(color >>> 24) / 255.0F);
		GL11.glBegin(GL11.GL_QUADS);
		for (int n = 0; n < shown.length(); n++) {
			int ch = shown.charAt(n) & 255;
			float u = (ch % 16) / 16.0F, v = (ch / 16) / 16.0F, s = 1.0F / 16.0F;
			int px = x + n * 6;
			GL11.glTexCoord2f(u, v + s);
			GL11.glVertex2f(px, y + 8);
			GL11.glTexCoord2f(u + s, v + s);
			GL11.glVertex2f(px + 8, y + 8);
			GL11.glTexCoord2f(u + s, v);
			GL11.glVertex2f(px + 8, y);
			GL11.glTexCoord2f(u, v);
			GL11.glVertex2f(px, y);
		}
		GL11.glEnd();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		return x + shown.length() * 6;
	}

	private int atlas() {
		if (atlas == -1) {
			BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
			g.setColor(Color.WHITE);
			for (int ch = 32; ch < 256; ch++)
				g.drawString(String.valueOf((char) ch), (ch % 16) * 8, (ch / 16) * 8 + 7);
			g.dispose();
			atlas = Textures.upload(image);
		}
		return atlas;
	}
}
