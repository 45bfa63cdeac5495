/*
 * Stand-in for the game client's translator (not part of the mod). It holds the game's own texts
 * (stubs' /lang/en_US.lang) and the texts that are added to it, as the mod's start adds the mod's.
 * a(key) gives the text, or the key itself when there is none; getKeyForValue (the member the mod
 * added) finds the key of a text, in any case.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class bp {

	private static final bp instance = new bp();
	private final Map<String, String> texts = new LinkedHashMap<String, String>();

	private bp() {
		addTexts(bp.class.getResourceAsStream("/lang/en_US.lang"));
	}

	public static bp a() {
		return instance;
	}

	public String a(String key) {
		String text = texts.get(key);
		return text == null ? key : text;
	}

	public String getKeyForValue(String text) {
		for (Map.Entry<String, String> entry : texts.entrySet())
			if (entry.getValue().equalsIgnoreCase(text))
				return entry.getKey();
		return text;
	}

	/** Adds the key=value lines of a lang file; a key already there takes the new text. */
	public void addTexts(InputStream lang) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq > 0 && !line.startsWith("#"))
					texts.put(line.substring(0, eq), line.substring(eq + 1));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
