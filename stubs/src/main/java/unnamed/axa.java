/*
 * Stand-in for the game client's server list screen (not part of the mod), opened from the screen it
 * is given; the connect screen's Cancel goes back to it. It lists no servers.
 */
package unnamed;

public class axa extends axr {

	public axa(axr parent) {
	}
}
