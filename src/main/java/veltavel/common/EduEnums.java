/*
 * The texts (translation keys) of the server's game modes and difficulties, by their number.
 */
package veltavel.common;

import java.util.HashMap;

public class EduEnums {

	public static final HashMap gameModes = new HashMap();
	public static final HashMap difficulties = new HashMap();

	static {
		gameModes.put(0, "gamemode.survival");
		gameModes.put(1, "gamemode.creative");
		gameModes.put(2, "gamemode.adventure");
		gameModes.put(3, "gamemode.edu");
		difficulties.put(0, "options.difficulty.peaceful");
		difficulties.put(1, "options.difficulty.easy");
		difficulties.put(2, "options.difficulty.normal");
		difficulties.put(3, "options.difficulty.hard");
	}
}
