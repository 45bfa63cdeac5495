/*
 * Stand-in for the game client's small options button (not part of the mod); it is a plain button.
 */
package unnamed;

public class axy extends awg {

	public axy(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}
}
