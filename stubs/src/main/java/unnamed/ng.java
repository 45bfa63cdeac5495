/*
 * Stand-in for the game's living entity (not part of the mod): q is the world it is in.
 */
package unnamed;

public class ng {

	public aab q;

	public ng(aab world) {
		q = world;
	}
}
