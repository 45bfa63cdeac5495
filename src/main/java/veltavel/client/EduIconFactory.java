/*
 * Draws the mod's 16x16 icons from the icon sheet (sixteen to a row) with the screen given to init.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.axr;

public class EduIconFactory {

	private static Minecraft mc;
	private static axr screen;

	public static void init(Minecraft minecraft, axr onScreen) {
		mc = minecraft;
		screen = onScreen;
	}

	public static void renderIcon(int index, int x, int y) {
		mc.p.b("/gui/EduIcons.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		screen.b(x, y, index % 16 * 16, index / 16 * 16, 16, 16);
	}
}
