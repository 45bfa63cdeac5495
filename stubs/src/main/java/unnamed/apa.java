/*
 * Stand-in for the game's block (not part of the mod). A block has its id cz and enters the list of
 * blocks by id when it is made (one block per id). The game's blocks that the mod names are static
 * fields, and the ids that the steppe dirt places are taken too. b(true) makes a block take random
 * ticks. The world calls the hooks when a block is added, placed by an entity, ticked or removed, and
 * for its drop; here they do what a plain block does.
 */
package unnamed;

import java.util.Random;

public class apa {

	/** The blocks by id. */
	public static final apa[] list = new apa[4096];
	public static final apa y = new apa(2, aif.c); // grass
	public static final apa z = new apa(3, aif.c); // dirt
	public static final apa I = new apa(12, aif.c); // sand
	public static final apa J = new apa(13, aif.c); // gravel
	public static final apa ac = new apa(32, aif.c); // dead bush
	public static final apa aZ = new apa(81, aif.c); // cactus
	static {
		for (int id : new int[] { 6, 31, 37, 38 }) // sapling, tall grass, dandelion, rose
			new apa(id, aif.c);
	}
	/** The blocks the mod adds. */
	public static apa blockSteppeDirt;
	public static apa blockSteppeSand;

	public final int cz;
	boolean randomTicks;

	public apa(int id, aif material) {
		if (list[id] != null)
			throw new IllegalArgumentException("Block id " + id + " is taken");
		cz = id;
		list[id] = this;
	}

	protected void b(boolean randomTicks) {
		this.randomTicks = randomTicks;
	}

	/** Added to the world. */
	public void a(aab world, int x, int y, int z) {
	}

	/** Placed by an entity with an item stack. */
	public void a(aab world, int x, int y, int z, ng placer, wm stack) {
	}

	/** A random or scheduled tick. */
	public void a(aab world, int x, int y, int z, Random random) {
	}

	/** Removed from the world; id and metadata are the removed block's. */
	public void a(aab world, int x, int y, int z, int id, int metadata) {
	}

	/** How many items it drops. */
	public int a(Random random) {
		return 1;
	}

	/** The id of the item it drops: its own. */
	public int a(int metadata, Random random, int fortune) {
		return cz;
	}
}
