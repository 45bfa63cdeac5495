/*
 * The build tools' settings (EduClientSettings.clientBuildSettings): place and dig amounts (kept as
 * the text of their fields), fill, build mode with its current mode, and the game type and spectate
 * state saved on entering build mode. resetSettings puts build mode, fill and the amounts back to
 * their defaults.
 */
package veltavel.client;

public class EduClientBuildSettings {

	private String playerBuildPlaceAmount = "1";
	private String playerBuildDigAmount = "1";
	private boolean playerBuildFillEnabled;
	private boolean playerBuildMode;
	private int currentBuildMode;
	private boolean originalCreativeSetting;
	private boolean originalSpectateSetting;

	public void resetSettings() {
		playerBuildPlaceAmount = "1";
		playerBuildDigAmount = "1";
		playerBuildFillEnabled = false;
		playerBuildMode = false;
		currentBuildMode = 0;
	}

	public String getPlayerBuildPlaceAmount() {
		return playerBuildPlaceAmount;
	}

	public void setPlayerBuildPlaceAmount(String amount) {
		playerBuildPlaceAmount = amount;
	}

	public String getPlayerBuildDigAmount() {
		return playerBuildDigAmount;
	}

	public void setPlayerBuildDigAmount(String amount) {
		playerBuildDigAmount = amount;
	}

	public boolean isPlayerBuildFillEnabled() {
		return playerBuildFillEnabled;
	}

	public void setPlayerBuildFillEnabled(boolean enabled) {
		playerBuildFillEnabled = enabled;
	}

	public boolean isPlayerBuildMode() {
		return playerBuildMode;
	}

	public void setPlayerBuildMode(boolean enabled) {
		playerBuildMode = enabled;
	}

	public int getCurrentBuildMode() {
		return currentBuildMode;
	}

	public void setCurrentBuildMode(int mode) {
		currentBuildMode = mode;
	}

	public boolean isOriginalCreativeSetting() {
		return originalCreativeSetting;
	}

	public void setOriginalCreativeSetting(boolean creative) {
		originalCreativeSetting = creative;
	}

	public boolean isOriginalSpectateSetting() {
		return originalSpectateSetting;
	}

	public void setOriginalSpectateSetting(boolean spectate) {
		originalSpectateSetting = spectate;
	}
}
