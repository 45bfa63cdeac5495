/*
 * Stand-in for the game's world (not part of the mod): it keeps a block id and a metadata value for
 * each x, y, z it is given (0 and 0 elsewhere). I is true for a client's world. The game's server
 * uses its world as well: I() is the time in ticks, a(x, y, z, id, delay) schedules a block's tick,
 * and place, breakBlock and tick are what the server does when a player places or breaks a block and
 * at each tick, calling the blocks' hooks (apa).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class aab {

	public boolean I;
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();
	/** The time in ticks. */
	public long time;
	/** Scheduled ticks: x, y, z, block id, due time. */
	private final List<long[]> scheduled = new ArrayList<long[]>();
	private final Dimension dimension = new Dimension();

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

	public long I() {
		return time;
	}

	public Dimension M() {
		return dimension;
	}

	/** Whether x, y, z is empty. */
	public boolean l(int x, int y, int z) {
		return a(x, y, z) == 0;
	}

	/** Schedules a tick of the block id at x, y, z after delay ticks. */
	public void a(int x, int y, int z, int id, int delay) {
		scheduled.add(new long[] { x, y, z, id, time + delay });
	}

	/** A player places the block of a stack: it is set, then added, then placed by the player. */
	public void place(int x, int y, int z, ng player, wm stack) {
		f(x, y, z, stack.itemId, stack.data, 3);
		apa block = apa.list[stack.itemId];
		block.a(this, x, y, z);
		block.a(this, x, y, z, player, stack);
	}

	/** A player breaks the block at x, y, z: it is removed, told so, and gives its drop (or null). */
	public wm breakBlock(int x, int y, int z, Random random) {
		int id = a(x, y, z);
		int metadata = h(x, y, z);
		c(x, y, z, 0);
		apa block = apa.list[id];
		block.a(this, x, y, z, id, metadata);
		int count = block.a(random);
		return count > 0 ? new wm(block.a(metadata, random, 0), count, 0) : null;
	}

	/** A random tick of the block at x, y, z. */
	public void randomTick(int x, int y, int z, Random random) {
		apa block = apa.list[a(x, y, z)];
		if (block != null && block.randomTicks)
			block.a(this, x, y, z, random);
	}

	/**
	 * One tick of the server's world: the time goes on, due scheduled ticks run (while their block is
	 * still there) and each block gets a random tick with the chance the game gives (3 blocks of each
	 * 16x16x16 section a tick).
	 */
	public void tick(Random random) {
		time++;
		for (long[] t : new ArrayList<long[]>(scheduled))
			if (t[4] <= time) {
				scheduled.remove(t);
				if (a((int) t[0], (int) t[1], (int) t[2]) == t[3])
					apa.list[(int) t[3]].a(this, (int) t[0], (int) t[1], (int) t[2], random);
			}
		for (String at : new ArrayList<String>(blocks.keySet()))
			if (random.nextInt(4096) < 3) {
				String[] xyz = at.split("\\.");
				randomTick(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]), random);
			}
	}
}
