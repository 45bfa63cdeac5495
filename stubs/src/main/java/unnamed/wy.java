/*
 * Stand-in for the game client's item class (not part of the mod): a handful of items and blocks by
 * id cp with their name keys, one with sub-items (data values), and one record that d(name) finds.
 */
package unnamed;

public class wy {

	public static final wy[] items = new wy[32000];

	public final int cp;
	private final String nameKey;
	/** Name keys of the sub-items by data value, or null for an item without them. */
	private final String[] subNames;
	private final String recordName;

	public wy(int id, String nameKey, String[] subNames, String recordName) {
		cp = id;
		this.nameKey = nameKey;
		this.subNames = subNames;
		this.recordName = recordName;
		items[id] = this;
	}

	static {
		new wy(1, "tile.stone.name", null, null);
		new wy(4, "tile.stonebrick.name", null, null);
		new wy(35, "tile.cloth.name",
				new String[] { "tile.cloth.white.name", "tile.cloth.orange.name", "tile.cloth.magenta.name" }, null);
		new wy(50, "tile.torch.name", null, null);
		new wy(63, "tile.sign.name", null, null);
		new wy(76, "tile.notGate.name", null, null);
		new wy(264, "item.diamond.name", null, null);
		new wy(2256, "item.record.name", null, "alpha");
	}

	/** The name key of this item, or of the given sub-item. */
	public String nameKey(int data) {
		return subNames == null ? nameKey : subNames[data];
	}

	public int subItemCount() {
		return subNames == null ? 0 : subNames.length;
	}

	public String recordName() {
		return recordName;
	}

	/** The record with this name, or null. */
	public static wy d(String name) {
		for (wy item : items)
			if (item != null && name.equals(item.recordName))
				return item;
		return null;
	}
}
