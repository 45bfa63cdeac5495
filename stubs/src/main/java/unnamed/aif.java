/*
 * Stand-in for the game's block material (not part of the mod): c is the one the mod's blocks use.
 */
package unnamed;

public class aif {

	public static final aif c = new aif();
}
