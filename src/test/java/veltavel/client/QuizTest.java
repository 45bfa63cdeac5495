/*
 * The quiz block's screen, opened as the game's server would: a teacher makes, picks and sets,
 * changes and deletes quizzes (the quiz file and the packets), a student answers one.
 */
package veltavel.client;

import static org.junit.Assert.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import unnamed.GameServer;
import unnamed.awg;
import unnamed.bap;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;

/**
 * Stored quiz lines read id=title,question,answer count, then the answer slots, with # before the
 * right answer and ;c; for a comma in the title. A true/false quiz has count 2, and a fill-in quiz
 * has count 0 with its answer lower-cased in slot 1.
 */
public class QuizTest extends ClientTest {

	private static final String SKY = "0=Sky,Colour of the sky?,3,green,#blue,red,,,";
	private static final String SEA = "1=Sea,Is the sea wet?,2,#True,False,,,,";

	private EduQuizMessageGui quiz() {
		return (EduQuizMessageGui) mc.currentScreen;
	}

	/**
	 * Reads a private field of the open quiz screen by reflection and wraps a missing field in an
	 * unchecked exception.
	 */
	private Object part(String name) {
		try {
			Field field = EduQuizMessageGui.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(quiz());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private EduGuiRadioButton radio() {
		return (EduGuiRadioButton) part("radioButton");
	}

	private EduGuiDropDownList list() {
		return (EduGuiDropDownList) part("dropDownList");
	}

	private void open(EduQuizMessageGui gui) {
		mc.a(gui);
		frame();
	}

	/**
	 * Button ids as the tests use them: 0 Create new, 1 Set or Submit, 2 Modify, 3 Delete, 5 Back,
	 * 6 Next.
	 */
	private void press(int id) {
		frame();
		for (Object button : quiz().buttonList)
			if (((awg) button).f == id) {
				// Half-way down: the top rows of Create new also lie under the next step's third type
				mc.pressMouse(((awg) button).c + 1, ((awg) button).d + 10, 0);
				return;
			}
		throw new AssertionError("no button " + id);
	}

	/** Clicks just inside a control placed at the screen's centre plus dx, dy. */
	private void clickAt(int dx, int dy) {
		mc.pressMouse(new bap(mc).a() / 2 + dx + 1, new bap(mc).b() / 2 + dy + 1, 0);
	}

	/**
	 * On the type step, index 0 is multiple choice, 1 true/false and 2 fill-in.
	 */
	private void pickRadio(int n) {
		frame();
		click((awg) radio().controlList.get(n));
	}

	/** Opens the drop-down and picks the item in the given row (1 to 3) of its window. */
	private void pickRow(int row) {
		frame();
		click((awg) list().dropDownButtons.get(0));
		frame();
		// Item i of the list sits at index i + 2 of dropDownButtons, after the toggle and the
		// thumb, so row r of a window starting at s is index s + r + 1: with s = 2, row 2 is index
		// 5, Q3.
		click((awg) list().dropDownButtons.get(list().startDrawingIndex + row + 1));
		frame();
	}

	/** Steps 1 and 2: name, Create new, question text, type, Next. */
	private void newQuiz(String title, String text, int type) {
		// The title goes into the field that has focus when the screen opens.
		type(title);
		press(0);
		clickAt(-115, -75);
		type(text);
		pickRadio(type);
		press(6);
	}

	private List quizzes() {
		return Datahandler.readLinesFromFileToList(EduClientSettings.getS().pathMapQuestionLocationsFile);
	}

	private void writeQuizzes(String... lines) throws IOException {
		Files.write(Paths.get(EduClientSettings.getS().pathMapQuestionLocationsFile), Arrays.asList(lines));
	}

	private String packet() {
		return GameServer.describe(lastReceived());
	}

	/**
	 * Student tests run against a client started afresh on the test folder.
	 */
	private void student() {
		mc = Minecraft.start(folder.getRoot(), false, false);
	}

	@Test
	public void aTeacherMakesAMultipleChoiceQuizForTheBlock() {
		open(new EduQuizMessageGui(null, "1.2.3"));
		newQuiz("Europe, capitals", "Capital of France?", 0);
		// Multiple choice goes from the type step to the answers, window 2.
		assertEquals(2, quiz().currentWindow);
		String[] answers = { "Rome", "Paris", "Lyon" };
		for (int n = 0; n < 3; n++) {
			clickAt(-111, -75 + 20 * n);
			type(answers[n]);
		}
		press(6);
		pickRadio(1);
		press(1);
		// The comma in the title is stored as ;c; while the packet keeps the comma; pickRadio(1)
		// put # before Paris.
		assertEquals(Arrays.asList("0=Europe;c; capitals,Capital of France?,3,Rome,#Paris,Lyon,,,"), quizzes());
		assertEquals("EduPacketQuizMessage { id=0 title=Europe, capitals text=Capital of France? nbAnswers=3"
				+ " answer1=Rome answer2=#Paris answer3=Lyon answer4= answer5= location=1.2.3 }", packet());
		assertNull(mc.currentScreen);
		assertFalse(EduClientSettings.getS().eduGuiVisible);
	}

	@Test
	public void aStepWithEmptyInputDoesNotGoOnAndBackGoesOneStepBack() {
		open(new EduQuizMessageGui());
		// With no name typed, Create new stays on window 0.
		press(0);
		assertEquals(0, quiz().currentWindow);
		clickAt(-111, 2);
		type("Sky");
		press(0);
		press(6);
		assertEquals(1, quiz().currentWindow);
		clickAt(-115, -75);
		type("Colour?");
		press(6);
		// The second Next, with no answer typed yet, stays on window 2.
		press(6);
		assertEquals(2, quiz().currentWindow);
		clickAt(-111, -75);
		type("blue");
		press(6);
		assertEquals(3, quiz().currentWindow);
		int[] back = { 2, 1, 0 };
		for (int window : back) {
			press(5);
			assertEquals(window, quiz().currentWindow);
		}
		assertTrue(received().isEmpty());
	}

	@Test
	public void trueFalseAndFillInSkipTheAnswersAndTheCountStopsAtTheFirstEmptyAnswer() {
		open(new EduQuizMessageGui());
		newQuiz("Sea", "Is the sea wet?", 1);
		// True/false skips the answers step and goes straight to window 3.
		assertEquals(3, quiz().currentWindow);
		pickRadio(0);
		press(1);
		open(new EduQuizMessageGui());
		newQuiz("Capital", "Capital of France?", 2);
		press(1);
		assertNotNull("no answer typed", mc.currentScreen);
		clickAt(-115, -70);
		// Stored trimmed and lower-cased as paris, with answer count 0.
		type("  Paris ");
		press(1);
		open(new EduQuizMessageGui());
		newQuiz("Sky", "Colour?", 0);
		String[] answers = { "green", "blue", "", "grey" };
		for (int n = 0; n < 4; n++) {
			clickAt(-111, -75 + 20 * n);
			type(answers[n]);
		}
		press(6);
		// The empty third answer ends the count at 2, yet grey is still stored in slot 4; with no
		// pick made, the first answer is marked right.
		assertEquals(2, radio().controlList.size());
		press(1);
		assertEquals(Arrays.asList("0=Sea,Is the sea wet?,2,#True,False,,,,", "1=Capital,Capital of France?,0,paris,,,,,",
				"2=Sky,Colour?,2,#green,blue,,grey,,"), quizzes());
	}

	@Test
	public void theDropDownShowsThreeQuizzesTheThumbScrollsAndSetSendsThePickedOne() throws IOException {
		writeQuizzes("0=Q0,T0,2,#a,b,,,", "1=Q1,T1,2,#a,b,,,", "2=Q2,T2,2,a,#b,,,", "3=Q3,T3,2,a,#b,,,", "4=Q4,T4,2,#a,b,,,");
		open(new EduQuizMessageGui(null, "4.5.6"));
		click((awg) list().dropDownButtons.get(0));
		assertTrue(frame().containsAll(Arrays.asList("Q0", "Q1", "Q2")));
		assertFalse(mc.q.drawn.contains("Q3"));
		awg thumb = (awg) list().dropDownButtons.get(1);
		click(thumb);
		// A release call with button -1 at 31 pixels below the thumb moves it, and one with button
		// 0 lets go; the window then shows Q2 to Q4.
		mc.currentScreen.release(thumb.c + 1, thumb.d + 31, -1);
		mc.currentScreen.release(thumb.c + 1, thumb.d + 1, 0);
		assertTrue(frame().containsAll(Arrays.asList("Q2", "Q3", "Q4")));
		assertFalse(mc.q.drawn.contains("Q1"));
		click((awg) list().dropDownButtons.get(5));
		assertTrue(frame().contains("Q3"));
		press(1);
		assertEquals("EduPacketQuizMessage { id=3 title=Q3 text=T3 nbAnswers=2 answer1=a answer2=#b answer3="
				+ " answer4= answer5= location=4.5.6 }", packet());
		assertEquals(Arrays.asList("Quiz Q3 is set on the block"), chat());
		assertNull(mc.currentScreen);
	}

	@Test
	public void theThumbScrollsALongListToItsLastQuizzes() throws IOException {
		String[] lines = new String[45];
		for (int n = 0; n < lines.length; n++)
			lines[n] = n + "=Q" + n + ",T,1,#a,,,,";
		writeQuizzes(lines);
		open(new EduQuizMessageGui());
		click((awg) list().dropDownButtons.get(0));
		awg thumb = (awg) list().dropDownButtons.get(1);
		click(thumb);
		// A 41-pixel drag reaches the end of the 45 quizzes and shows the last three.
		mc.currentScreen.release(thumb.c + 1, thumb.d + 41, -1);
		mc.currentScreen.release(thumb.c + 1, thumb.d + 1, 0);
		assertTrue(frame().containsAll(Arrays.asList("Q42", "Q43", "Q44")));
	}

	@Test
	public void afterScrollingBackUpARowPicksTheQuizItShows() throws IOException {
		writeQuizzes("0=Q0,T,1,#a,,,,", "1=Q1,T,1,#a,,,,", "2=Q2,T,1,#a,,,,", "3=Q3,T,1,#a,,,,", "4=Q4,T,1,#a,,,,");
		open(new EduQuizMessageGui());
		click((awg) list().dropDownButtons.get(0));
		awg thumb = (awg) list().dropDownButtons.get(1);
		click(thumb);
		mc.currentScreen.release(thumb.c + 1, thumb.d + 31, -1);
		frame();
		// Dragging back above the start returns the window to the top, so index 3 picks Q1, the
		// second row.
		mc.currentScreen.release(thumb.c + 1, thumb.d - 30, -1);
		mc.currentScreen.release(thumb.c + 1, thumb.d + 1, 0);
		frame();
		click((awg) list().dropDownButtons.get(3));
		assertEquals("Q1", list().choice.getText());
	}

	@Test
	public void settingAFillInQuizSendsItsAnswer() throws IOException {
		writeQuizzes("0=Capital,Capital of France?,0,paris,,,,,");
		open(new EduQuizMessageGui());
		pickRow(1);
		press(1);
		assertEquals("paris", ((EduPacketQuizMessage) lastReceived()).answer1);
		// A screen made without arguments sends location 0.
		assertEquals("0", ((EduPacketQuizMessage) lastReceived()).location);
	}

	@Test
	public void modifyWalksTheStepsWithTheStoredValuesAndSubmitReplacesTheLine() throws IOException {
		writeQuizzes(SKY, SEA);
		open(new EduQuizMessageGui());
		pickRow(1);
		// Modify fills each step with SKY's stored values: its question, type 0 and its three
		// answers.
		press(2);
		assertTrue(frame().contains("Colour of the sky?"));
		assertEquals(0, radio().getSelected());
		press(6);
		assertTrue(frame().containsAll(Arrays.asList("green", "blue", "red")));
		// Offset -15 is the fourth answer field, -75 + 20 * 3, which takes grey.
		clickAt(-111, -15);
		type("grey");
		press(6);
		pickRadio(1);
		press(1);
		// Submit replaces SKY's line in place with count 4 and leaves SEA as it was.
		assertEquals(Arrays.asList("0=Sky,Colour of the sky?,4,green,#blue,red,grey,,", SEA), quizzes());
		assertEquals("0", ((EduPacketQuizMessage) lastReceived()).location);
	}

	@Test
	public void modifyingATrueFalseQuizWithoutChangesKeepsItsLine() throws IOException {
		writeQuizzes(SKY, SEA);
		open(new EduQuizMessageGui());
		pickRow(2);
		press(2);
		// SEA's stored type is true/false, index 1, so Next jumps to window 3.
		assertEquals(1, radio().getSelected());
		press(6);
		assertEquals(3, quiz().currentWindow);
		press(1);
		assertEquals(Arrays.asList(SKY, SEA), quizzes());
	}

	@Test
	public void deleteRemovesThePickedQuizAndTellsTheServerAndThePlayer() throws IOException {
		writeQuizzes(SKY, SEA);
		open(new EduQuizMessageGui(null, "1.2.3"));
		press(3);
		assertTrue("nothing picked", received().isEmpty());
		pickRow(2);
		press(3);
		assertEquals(Arrays.asList(SKY), quizzes());
		// The delete packet carries the quiz's id, ;deleted; as title and Teacher as text, and the
		// list drops the entry.
		assertEquals("EduPacketQuizMessage { id=1 title=;deleted; text=Teacher nbAnswers= answer1= answer2= answer3="
				+ " answer4= answer5= location=1.2.3 }", packet());
		assertEquals(Arrays.asList("Quiz Sea is deleted"), chat());
		assertEquals(1, list().itemList.size());
	}

	@Test
	public void aStudentsRightChoiceSetsTheBlocksMetadataTo8AndAWrongOneTo0() {
		student();
		for (int pick = 1; pick >= 0; pick--) {
			open(new EduQuizMessageGui("3", "Sky", "Colour of the sky?", "3", "green", "#blue", "red", "", "",
					"10.64.20"));
			assertTrue(frame().contains("Colour of the sky?"));
			pickRadio(pick);
			press(1);
			assertNull(mc.currentScreen);
			// Radio 1 is blue, the answer marked with #, so the first pass expects 8 and the
			// second, a wrong pick, expects 0; only that last packet is checked.
			assertEquals(pick == 1 ? 8 : 0, mc.e.h(10, 64, 20));
		}
		assertEquals("EduPacketQuizMessage { id=3 title=-1 text=Student nbAnswers=0 answer1=False answer2="
				+ " answer3= answer4= answer5= location=10.64.20 }", packet());
	}

	@Test
	public void aStudentsTypedAnswerIsComparedTrimmedInLowerCaseAndNoQuizGivesNoScreen() {
		student();
		open(new EduQuizMessageGui(new String[] { "4", "Capital", "Capital of France?", "0", "paris", "", "", "", "" },
				"1.2.3"));
		clickAt(-107, -40);
		type("  PARIS ");
		press(1);
		// PARIS, trimmed and lower-cased, matches paris, so the packet reports True and the value
		// becomes 8.
		assertEquals("True", ((EduPacketQuizMessage) lastReceived()).answer1);
		assertEquals(8, mc.e.h(1, 2, 3));
		received().clear();
		mc.a(new EduQuizMessageGui(null, "1.2.3"));
		assertNull(mc.currentScreen);
		assertTrue(received().isEmpty());
	}
}
