/*
 * The player's own settings (EduClientSettings.clientPlayerSettings): the alias, which starts as the
 * session's user name, and the long-building and spectate flags.
 */
package veltavel.client;

public class EduClientPlayerSettings {

	private String playerAlias;
	private boolean playerLongBuildingEnabled;
	private boolean playerSpectateEnabled;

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
}
