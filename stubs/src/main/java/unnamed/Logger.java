/*
 * Stand-in for the game client's logger (not part of the mod; reached as Minecraft.x().al()).
 */
package unnamed;

public class Logger {

	public void c(String message, Throwable cause) {
		System.err.println("SEVERE: " + message + ": " + cause);
	}
}
