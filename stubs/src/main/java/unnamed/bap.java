/*
 * Stand-in for the game client's scaled resolution (not part of the mod): the display size divided
 * by the largest GUI scale that keeps at least 320 by 240.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class bap {

	private final int width;
	private final int height;

	public bap(Minecraft mc) {
		int scale = 1;
		while (mc.c / (scale + 1) >= 320 && mc.d / (scale + 1) >= 240)
			scale++;
		width = mc.c / scale;
		height = mc.d / scale;
	}

	public int a() {
		return width;
	}

	public int b() {
		return height;
	}
}
