/*
 * Stand-in for the game client's tessellator (not part of the mod): b starts quads, d sets the
 * colour, a(x, y, z, u, v) adds a vertex, a() draws them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class bgd {

	public static final bgd a = new bgd();
	private final List<double[]> vertices = new ArrayList<double[]>();
	private int color = 0xFFFFFF;

	public void b() {
		vertices.clear();
		color = 0xFFFFFF;
	}

	public void d(int rgb) {
		color = rgb;
	}

	public void a(double x, double y, double z, double u, double v) {
		vertices.add(new double[] { x, y, z, u, v });
	}

	public int a() {
		GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
		GL11.glBegin(GL11.GL_QUADS);
		for (double[] vertex : vertices) {
			GL11.glTexCoord2d(vertex[3], vertex[4]);
			GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
		}
		GL11.glEnd();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		vertices.clear();
		return 0;
	}
}
