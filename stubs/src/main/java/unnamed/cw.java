/*
 * Stand-in for the game's chat packet (not part of the mod): the line it carries.
 */
package unnamed;

public class cw {

	public final String message;

	public cw(String message) {
		this.message = message;
	}
}
