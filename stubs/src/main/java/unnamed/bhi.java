/*
 * Stand-in for the game client's item renderer (not part of the mod): an item's icon is a plain
 * square of the items texture.
 */
package unnamed;

public class bhi {

	public void a(awv font, Textures textures, wm stack, int x, int y) {
		textures.b("/gui/items.png");
		new Drawing().b(x, y, stack.itemId % 16 * 16, stack.itemId / 16 % 16 * 16, 16, 16);
	}
}
