/*
 * Checks the language screen. Its buttons list the languages that have a lang file, and the
 * current one is drawn with the selected texture. A click makes that language current in
 * Localization, so the screen's texts, its own labels included, switch at once. A picked language
 * also lasts through a server start, and every offered language that has a file must hold each key
 * of the English file.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.GameServer;
import unnamed.awg;
import unnamed.bkf;
import veltavel.global.localization.Localization;

public class LanguagePickerTest extends ClientTest {

	private EduGuiButton button(String label) {
		for (Object button : ((EduLanguageGui) mc.currentScreen).buttonList)
			if (((awg) button).e.equals(label))
				return (EduGuiButton) button;
		// A missing label fails the test with that label rather than with a null.
		throw new AssertionError("no button " + label);
	}

	private boolean marked(String label) {
		return button(label).buttonTextureFile.equals("/gui/EduButtonSelected.png");
	}

	/** A server start keeps the language a test picked, so the next test starts in English. */
	@After
	public void english() {
		Localization.getS().setCurrentLanguage("en");
	}

	@Test
	public void aPickedLanguageBecomesCurrentAndTheTextsSwitch() {
		bkf titleScreen = new bkf();
		mc.a(new EduLanguageGui(titleScreen));
		assertTrue(frame().contains("Language"));
		HashSet<String> labels = new HashSet<String>();
		for (Object button : ((EduLanguageGui) mc.currentScreen).buttonList)
			labels.add(((awg) button).e);
		assertEquals("French is listed but has no lang file", new HashSet<String>(Arrays.asList("Done", "English", "Deutsch")), labels);
		assertTrue(marked("English"));
		assertFalse(marked("Deutsch"));

		click(button("Deutsch"));
		assertEquals("de", Localization.getS().getCurrentLanguage().getLangShort());
		assertTrue(frame().contains("Sprache"));
		assertTrue(marked("Deutsch"));
		assertFalse(marked("English"));
		// The Done button now carries its German label, Fertig.
		click(button("Fertig"));
		assertSame(titleScreen, mc.currentScreen);
	}

	@Test
	public void aServerStartKeepsThePickedLanguage() throws IOException {
		mc.a(new EduLanguageGui(null));
		click(button("Deutsch"));
		new GameServer(false).start(folder.newFolder("second world"));
		mc.a(null);
		key(Keyboard.KEY_N);
		assertTrue(frame().contains("Lehrermen\u00fc Allgemeine Optionen"));
	}

	@Test
	public void eachOfferedLanguageHasEveryText() throws IOException {
		Properties english = texts("en");
		for (Object code : Localization.getS().getLanguageList().keySet())
			if (Localization.getS().checkIfLanguageExists((String) code))
				assertTrue(code + " lacks texts", texts((String) code).keySet().containsAll(english.keySet()));
	}

	private static Properties texts(String code) throws IOException {
		Properties texts = new Properties();
		// Read as UTF-8 because Properties.load on a raw stream would take ISO-8859-1; a missing
		// file gives a null stream, and the reader then fails.
		texts.load(new InputStreamReader(LanguagePickerTest.class.getResourceAsStream("/lang/edu/" + code + ".lang"), StandardCharsets.UTF_8));
		return texts;
	}
}
