/*
 * Stand-in for the game client's player class (not part of the mod): b shows a chat line to the
 * player, which the server stand-in records.
 */
package unnamed;

public class bfj {

	protected final GameServer server;

	public bfj(GameServer server) {
		this.server = server;
	}

	public void b(String message) {
		server.show(message);
	}
}
