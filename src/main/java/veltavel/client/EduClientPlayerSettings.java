/*
 * The player's own settings (EduClientSettings.clientPlayerSettings): the alias, which starts as the
 * session's user name, the long-building and spectate flags, and the skin the player joins with, its
 * gender and whether it is a custom skin.
 */
package veltavel.client;

public class EduClientPlayerSettings {

	private String playerAlias;
	private boolean playerLongBuildingEnabled;
	private boolean playerSpectateEnabled;
	private String playerSkin = "EduStudentMale1";
	private String gender = "male";
	private boolean playerCustomSkin;

	public EduClientPlayerSettings(String userName) {
		playerAlias = userName;
	}

	public String getPlayerAlias() {
		return playerAlias;
	}

	public boolean isPlayerLongBuildingEnabled() {
		return playerLongBuildingEnabled;
	}

	public void setPlayerLongBuildingEnabled(boolean enabled) {
		playerLongBuildingEnabled = enabled;
	}

	public boolean isPlayerSpectateEnabled() {
		return playerSpectateEnabled;
	}

	public void setPlayerSpectateEnabled(boolean enabled) {
		playerSpectateEnabled = enabled;
	}

	public String getPlayerSkin() {
		return playerSkin;
	}

	public void setPlayerSkin(String skin) {
		playerSkin = skin;
	}

	/** "male", or anything else for female. */
	public String getGender() {
		return gender;
	}

	public boolean isPlayerCustomSkin() {
		return playerCustomSkin;
	}
}
