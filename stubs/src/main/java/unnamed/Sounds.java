/*
 * Stand-in for the game client's sound manager (not part of the mod; reached as Minecraft.B). It
 * plays nothing.
 */
package unnamed;

public class Sounds {

	public void a(String name, float volume, float pitch) {
	}
}
