/*
 * Stand-in for the game client's item stack (not part of the mod): an item id, a count and a data
 * value.
 */
package unnamed;

public class wm {

	public final int itemId;
	public final int count;
	public final int data;

	public wm(int itemId, int count, int data) {
		this.itemId = itemId;
		this.count = count;
		this.data = data;
	}
}
