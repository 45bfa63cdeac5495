/*
 * The server's settings as the client last received them (EduClientSettings.serverSettings). The
 * screens only read them; what the server sends (here: the host's part, the start and the tests) is
 * written into the fields.
 */
package veltavel.client;

public class EduClientServerSettings {

	public String announcementTitle = "";
	public String announcementDescription = "";
	public boolean studentsCanTeleport;
	public boolean studentsCanUnstuck;
	public boolean pvp;
	public boolean studentBuildDisabled;
	public int gamemode;
	public int difficulty;
	public boolean gameSpeedFast;
	public boolean weatherDisabled;
	public boolean fireAndTntDisabled;
	public boolean monsters;
	public boolean animals;
	public boolean generateStructures;
	public boolean allowNether;

	public String getAnnouncementTitle() {
		return announcementTitle;
	}

	public String getAnnouncementDescription() {
		return announcementDescription;
	}

	public boolean getStudentsCanTeleport() {
		return studentsCanTeleport;
	}

	public boolean getStudentsCanUnstuck() {
		return studentsCanUnstuck;
	}

	public boolean getPVP() {
		return pvp;
	}

	public boolean getStudentBuildDisabled() {
		return studentBuildDisabled;
	}

	public int getGamemode() {
		return gamemode;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public boolean getGameSpeedFast() {
		return gameSpeedFast;
	}

	public boolean getWeatherDisabled() {
		return weatherDisabled;
	}

	public boolean getFireAndTntDisabled() {
		return fireAndTntDisabled;
	}

	public boolean getMonsters() {
		return monsters;
	}

	public boolean getAnimals() {
		return animals;
	}

	public boolean getGenerateStructures() {
		return generateStructures;
	}

	public boolean getAllowNether() {
		return allowNether;
	}
}
