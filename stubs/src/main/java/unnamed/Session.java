/*
 * Stand-in for the game client's session (not part of the mod; reached as Minecraft.k): the user
 * name a.
 */
package unnamed;

public class Session {

	public String a;

	public Session(String userName) {
		a = userName;
	}
}
