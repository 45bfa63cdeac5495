/*
 * Stand-in for the game client's screen that its server list is opened from (not part of the mod).
 */
package unnamed;

public class bkf extends axr {
}
