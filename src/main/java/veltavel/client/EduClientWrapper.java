/*
 * Reads and sets the game type that the client keeps.
 */
package veltavel.client;

import unnamed.aaj;

public class EduClientWrapper {

	private static final EduClientWrapper s = new EduClientWrapper();

	public static EduClientWrapper getS() {
		return s;
	}

	public aaj getCurrentGametype() {
		return EduClientHooks.getS().getMC().gameType;
	}

	public void setCurrentGametype(aaj type) {
		EduClientHooks.getS().getMC().gameType = type;
	}
}
