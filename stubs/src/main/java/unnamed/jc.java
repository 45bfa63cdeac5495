/*
 * Stand-in for the game server's player (not part of the mod): a is its connection, whose b(cw) sends
 * the player a chat line (the server stand-in records it as shown).
 */
package unnamed;

public class jc extends ng {

	public final Connection a;

	public jc(aab world, GameServer server) {
		super(world);
		a = new Connection(server);
	}
}
