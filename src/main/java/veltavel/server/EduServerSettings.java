/*
 * The mod's server state, one per server start (getS()): the settings of the world the server runs
 * (settingsWorldHandler).
 */
package veltavel.server;

import java.io.File;

public class EduServerSettings {

	private static EduServerSettings s;

	public final EduServerSettingsWorld settingsWorldHandler;

	private EduServerSettings(File worldDir) {
		settingsWorldHandler = new EduServerSettingsWorld(worldDir);
	}

	public static EduServerSettings getS() {
		return s;
	}

	static void start(File worldDir) {
		s = new EduServerSettings(worldDir);
	}
}
