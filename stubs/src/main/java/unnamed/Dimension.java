/*
 * Stand-in for the game's dimension of a world (not part of the mod; reached as aab.M()): j() is its
 * id, 0 for the one world the stand-in has.
 */
package unnamed;

public class Dimension {

	public int j() {
		return 0;
	}
}
