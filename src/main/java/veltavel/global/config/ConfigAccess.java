/*
 * The global settings store: the values of config.properties on the class path, when it is there.
 */
package veltavel.global.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigAccess {

	private static final ConfigAccess instance = new ConfigAccess();
	private final Properties values = new Properties();

	private ConfigAccess() {
		try (InputStream in = ConfigAccess.class.getResourceAsStream("/config.properties")) {
			if (in != null)
				values.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ConfigAccess getInstance() {
		return instance;
	}

	/** The value of the key, or null. */
	public String getValue(String key) {
		return values.getProperty(key);
	}
}
