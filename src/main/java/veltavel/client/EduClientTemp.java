/*
 * The client's state of the moment (getS()): the login data of the last join, which the game's
 * connecting screen logs in with.
 */
package veltavel.client;

public class EduClientTemp {

	private static final EduClientTemp s = new EduClientTemp();

	public EduLoginData lastServerData;

	public static EduClientTemp getS() {
		return s;
	}
}
