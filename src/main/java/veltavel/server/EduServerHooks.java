/*
 * The mod's server start, which the host calls when its server starts: the first start makes the
 * mod's three blocks with block ids that the game leaves free (its own end at 158), so that they enter
 * the host's list of blocks; a start gives the translator the mod's English texts (the server
 * sends translated lines) when no language is current yet, since a client makes its own current,
 * and opens the settings of the world the server runs.
 */
package veltavel.server;

import java.io.File;

import unnamed.apa;
import veltavel.blocks.EduBlockSpawnMP;
import veltavel.blocks.EduBlockSteppeDirt;
import veltavel.blocks.EduBlockSteppeSand;
import veltavel.global.localization.Localization;

public class EduServerHooks {

	public static final int spawnBlockId = 200;
	public static final int steppeDirtId = 201;
	public static final int steppeSandId = 202;

	public static void onServerStart(File worldDir) {
		if (apa.blockSteppeDirt == null) {
			new EduBlockSpawnMP(spawnBlockId);
			apa.blockSteppeDirt = new EduBlockSteppeDirt(steppeDirtId);
			apa.blockSteppeSand = new EduBlockSteppeSand(steppeSandId);
		}
		if (Localization.getS().getCurrentLanguage().getLangShort().isEmpty())
			Localization.getS().setCurrentLanguage("en");
		EduServerSettings.start(worldDir);
	}
}
