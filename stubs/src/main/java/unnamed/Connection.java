/*
 * Stand-in for the game server's connection to a player (not part of the mod; reached as jc.a): b sends
 * the player a chat packet.
 */
package unnamed;

public class Connection {

	private final GameServer server;

	Connection(GameServer server) {
		this.server = server;
	}

	public void b(cw chat) {
		server.show(chat.message);
	}
}
