/*
 * Stand-in for the game's world (not part of the mod): it keeps a block id and a metadata value for
 * each x, y, z it is given (0 and 0 elsewhere). I is true for a client's world.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class aab {

	public boolean I;
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();

	public aab(boolean client) {
		I = client;
	}

	private int[] at(int x, int y, int z) {
		int[] block = blocks.get(x + "." + y + "." + z);
		return block == null ? new int[2] : block;
	}

	/** Block id at x, y, z. */
	public int a(int x, int y, int z) {
		return at(x, y, z)[0];
	}

	/** Metadata at x, y, z. */
	public int h(int x, int y, int z) {
		return at(x, y, z)[1];
	}

	/** Sets block id and metadata. */
	public boolean f(int x, int y, int z, int id, int metadata, int flags) {
		blocks.put(x + "." + y + "." + z, new int[] { id, metadata });
		return true;
	}

	/** Sets the block id, metadata 0. */
	public boolean c(int x, int y, int z, int id) {
		return f(x, y, z, id, 0, 3);
	}

	/** Sets the metadata. */
	public boolean b(int x, int y, int z, int metadata, int flags) {
		return f(x, y, z, a(x, y, z), metadata, flags);
	}
}
