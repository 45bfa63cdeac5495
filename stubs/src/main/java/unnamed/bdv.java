/*
 * Stand-in for the game client's own player (not part of the mod): d sends a chat line or a command
 * to the game's server, sendPacket (the member the mod added) sends one of the mod's packets; both
 * reach the server stand-in. x, y, z are its motion, bG its flying flag.
 */
package unnamed;

public class bdv extends bfj {

	public double x;
	public double y;
	public double z;
	public boolean bG;

	public bdv(GameServer server) {
		super(server);
	}

	public void d(String message) {
		server.receive(message);
	}

	public void sendPacket(Object packet) {
		server.receive(packet);
	}

	public GameServer server() {
		return server;
	}
}
