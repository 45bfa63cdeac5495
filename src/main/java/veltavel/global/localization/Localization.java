/*
 * The mod's languages (also EduClientSettings.edutranslationhelper): the languages it may offer,
 * code to display name, from /lang/edu/languages.properties; whether it has a lang file for a code;
 * and the current language, whose lang file feeds the game's translator. The client starts in
 * English.
 */
package veltavel.global.localization;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import unnamed.bp;

public class Localization {

	private static final String FOLDER = "/lang/edu/";
	private static final Localization s = new Localization();
	private Language currentLanguage = new Language("");

	public static Localization getS() {
		return s;
	}

	public HashMap<Object, Object> getLanguageList() {
		Properties names = new Properties();
		try (Reader in = new InputStreamReader(Localization.class.getResourceAsStream(FOLDER + "languages.properties"), StandardCharsets.UTF_8)) {
			names.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new HashMap<Object, Object>(names);
	}

	public boolean checkIfLanguageExists(String code) {
		return Localization.class.getResource(FOLDER + code + ".lang") != null;
	}

	public Language getCurrentLanguage() {
		return currentLanguage;
	}

	/** Makes the language current: the translator takes the mod's texts from its lang file. */
	public void setCurrentLanguage(String code) {
		bp.a().addTexts(Localization.class.getResourceAsStream(FOLDER + code + ".lang"));
		currentLanguage = new Language(code);
	}

	public static class Language {

		private final String langShort;

		Language(String langShort) {
			this.langShort = langShort;
		}

		public String getLangShort() {
			return langShort;
		}
	}
}
