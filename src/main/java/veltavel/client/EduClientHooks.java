/*
 * The mod's start, which the host calls once it has made the client: it keeps the client, makes
 * English the mod's language (its texts go to the game's translator) and makes the mod's client
 * settings.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import veltavel.global.localization.Localization;

public class EduClientHooks {

	private static final EduClientHooks s = new EduClientHooks();
	private Minecraft mc;

	public static EduClientHooks getS() {
		return s;
	}

	public Minecraft getMC() {
		return mc;
	}

	public void onClientStart(Minecraft minecraft) {
		mc = minecraft;
		Localization.getS().setCurrentLanguage("en");
		EduClientSettings.start(minecraft);
	}
}
