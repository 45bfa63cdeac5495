/*
 * The settings of a world (EduServerSettings.settingsWorldHandler), kept in eduWorldSettings.properties
 * in the world's folder and read there on each use: the location of the spawn block as "x.y.z", and
 * whether steppe dirt spreads (worldTropificationEnabled) and steppe sand spreads
 * (worldDesertificationEnabled). The file is made with both off; a server operator turns them on in it.
 */
package veltavel.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class EduServerSettingsWorld {

	private final File file;

	public EduServerSettingsWorld(File worldDir) {
		file = new File(worldDir, "eduWorldSettings.properties");
		if (!file.exists()) {
			Properties settings = new Properties();
			settings.setProperty("worldTropificationEnabled", "false");
			settings.setProperty("worldDesertificationEnabled", "false");
			write(settings);
		}
	}

	private Properties read() {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			settings.load(in);
		} catch (IOException e) {
			System.err.println("Could not read " + file + ": " + e);
		}
		return settings;
	}

	private void write(Properties settings) {
		try (OutputStream out = new FileOutputStream(file)) {
			settings.store(out, "World settings");
		} catch (IOException e) {
			System.err.println("Could not write " + file + ": " + e);
		}
	}

	public void setSpawnBlockLocation(int x, int y, int z) {
		Properties settings = read();
		settings.setProperty("spawnBlock", x + "." + y + "." + z);
		write(settings);
	}

	/** The spawn block's x, y, z; 0, 0, 0 when there is none. */
	public int[] getSpawnBlockCoordinates() {
		String[] xyz = read().getProperty("spawnBlock", "0.0.0").split("\\.");
		return new int[] { Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]) };
	}

	public void removeSpawnBlockLocationIfCoordinatesMatch(int x, int y, int z) {
		Properties settings = read();
		if ((x + "." + y + "." + z).equals(settings.getProperty("spawnBlock"))) {
			settings.remove("spawnBlock");
			write(settings);
		}
	}

	public boolean getWorldTropificationEnabled() {
		return Boolean.parseBoolean(read().getProperty("worldTropificationEnabled"));
	}

	public boolean getWorldDesertificationEnabled() {
		return Boolean.parseBoolean(read().getProperty("worldDesertificationEnabled"));
	}
}
