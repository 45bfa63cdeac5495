/*
 * The client options kept in a settings file in the game's folder
 * (EduClientSettings.clientSettingsFile): visual fill, advanced build mode, server texture packs
 * and tooltips. They are read when the client starts and written on every change.
 */
package veltavel.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Keeps four on/off client options in eduClientSettings.properties in the game's folder. The
 * constructor loads the file once, only if it exists; a failed read is printed and leaves every
 * option at its default. Each getter goes through get, which falls back to the given default when
 * the key is absent, and each setter goes through set, which changes the value in memory and then
 * rewrites the whole file, printing any failed write.
 */
public class EduClientSettingsFile {

	private final File file;
	private final Properties options = new Properties();

	public EduClientSettingsFile(File gameDir) {
		file = new File(gameDir, "eduClientSettings.properties");
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				options.load(in);
			} catch (IOException e) {
				System.err.println("Could not read " + file + ": " + e);
			}
		}
	}

	private boolean get(String name, boolean defaultValue) {
		// Boolean.parseBoolean is true only for "true" in any letter case, so a stored "yes" reads
		// as false rather than as the default.
		return Boolean.parseBoolean(options.getProperty(name, Boolean.toString(defaultValue)));
	}

	private void set(String name, boolean value) {
		options.setProperty(name, Boolean.toString(value));
		// The stream empties the file first, and store then writes every option held in memory,
		// loaded and changed alike.
		try (OutputStream out = new FileOutputStream(file)) {
			options.store(out, "Client options");
		} catch (IOException e) {
			System.err.println("Could not write " + file + ": " + e);
		}
	}

	public boolean getVisualFillEnabled() {
		// Visual fill, server texture packs and tooltips default to on; advanced build mode
		// defaults to off.
		return get("visualFill", true);
	}

	public void setVisualFillEnabled(boolean enabled) {
		set("visualFill", enabled);
	}

	public boolean getAdvancedBuildModeEnabled() {
		return get("advancedBuildMode", false);
	}

	public void setAdvancedBuildModeEnabled(boolean enabled) {
		set("advancedBuildMode", enabled);
	}

	public boolean getAllowServerTexturepacks() {
		return get("allowServerTexturepacks", true);
	}

	public void setAllowServerTexturepacks(boolean allowed) {
		set("allowServerTexturepacks", allowed);
	}

	public boolean getTooltipsEnabled() {
		return get("tooltips", true);
	}

	public void setTooltipsEnabled(boolean enabled) {
		set("tooltips", enabled);
	}
}
