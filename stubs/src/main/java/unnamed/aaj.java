/*
 * Stand-in for the game client's game type (not part of the mod); EDU is the type the mod added.
 */
package unnamed;

public enum aaj {
	SURVIVAL, CREATIVE, ADVENTURE, EDU
}
