/*
 * Stand-in for the game client's lighting helper (not part of the mod): b turns the item lighting
 * on, a turns it off.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class avb {

	public static void a() {
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	public static void b() {
		GL11.glEnable(GL11.GL_LIGHTING);
	}
}
