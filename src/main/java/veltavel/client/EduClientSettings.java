/*
 * The mod's client state, one per client start (getS()): whether a mod screen is open, the player's
 * role, the teacher-menu tab to reopen, the server's settings as the server last sent them, the
 * player's, build and file-kept settings, the number of student skins and the mod's languages.
 */
package veltavel.client;

import java.io.File;

import net.minecraft.client.Minecraft;

import veltavel.global.localization.Localization;

public class EduClientSettings {

	private static EduClientSettings s;

	public boolean eduGuiVisible;
	/** True for a teacher; the server says so when the player joins. */
	public boolean isAdmin;
	public int currentAdminMenuGroup = 1;
	/** The teacher-menu tab that the last-admin-menu key reopens; null before any tab opened. */
	public EduAdminGui currentEduAdminGuiTab;
	/** The student skins there are, each with a preview per gender; the free edition has one. */
	public int skinStudentAmount = 3;
	public final EduClientServerSettings serverSettings = new EduClientServerSettings();
	public final EduClientPlayerSettings clientPlayerSettings;
	public final EduClientBuildSettings clientBuildSettings = new EduClientBuildSettings();
	public final EduClientSettingsFile clientSettingsFile;
	/** The quiz file in the game's folder, one quiz a line. */
	public final String pathMapQuestionLocationsFile;
	public final Localization edutranslationhelper = Localization.getS();

	private EduClientSettings(Minecraft mc) {
		clientPlayerSettings = new EduClientPlayerSettings(mc.k.a);
		clientSettingsFile = new EduClientSettingsFile(mc.gameDir);
		pathMapQuestionLocationsFile = new File(mc.gameDir, "eduQuizzes.txt").getPath();
	}

	public static EduClientSettings getS() {
		return s;
	}

	/** Makes the settings for a starting client; the file-kept ones are read from the game's folder. */
	static void start(Minecraft mc) {
		s = new EduClientSettings(mc);
	}
}
