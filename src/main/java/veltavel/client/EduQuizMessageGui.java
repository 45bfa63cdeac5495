/*
 * Client screen for building, editing, deleting and answering quizzes, rebuilding its widgets in
 * A_ each time currentWindow changes. Admins move through windows 0 to 3: pick or name a quiz,
 * write the question and choose its type, enter up to five answers, then mark the correct one;
 * other players with a question ID get window 4 to answer it. Button clicks arrive in a(awg),
 * which updates the question fields, moves currentWindow and calls A_ again, so those fields are
 * the state shared by every step. Quizzes are kept as "id=title,text,count,a1,...,a5," lines in
 * the file named by pathMapQuestionLocationsFile, loaded in each constructor and rewritten on
 * save, and results are sent as EduPacketQuizMessage packets.
 */
package veltavel.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bap;
import unnamed.bgd;
import unnamed.bp;

/**
 * Extends axr and overrides its A_, a, c, b and f members; the widget lists and the radio and
 * drop-down references are cleared and rebuilt on every A_ call, while the question fields carry
 * data from step to step.
 */
public class EduQuizMessageGui extends axr {

    /**
     * Holds the text of the last focused text area or field after each key press in a(char, int).
     */
    private String message;

    private boolean showSuccessMessage = false;

    private boolean newQuiz = false;

    private boolean fromQuizBlock = true;

    /**
     * Zero-based index, 0 to 4, of the answer that carried a leading '#', found in A_ and compared
     * with the student's radio choice on submit.
     */
    private int rightAnswer;

    /**
     * Copy of questionAnswer1 taken in A_ when the answer count is "0", compared with the
     * student's lowercased, trimmed input.
     */
    private String fillInTheBlankAnswer;

    /**
     * One record string per quiz as read from the quiz file; the position of a record in this list
     * is used as its question ID by setQuestion, by the save on submit and by delete.
     */
    private List quizzesList;

    private int updateCounter;

    /**
     * Rebuilt in each A_ call; position in this list matters to the render pass, which reads
     * positions 0 and 1 directly.
     */
    protected List buttonList = new ArrayList<>();

    /**
     * Window 1 and fill-in-the-blank window 3 keep the editable area at index 0; in window 2 index
     * 0 is the heading and 1 to 5 the number labels; for students index 0 is the question and
     * index 1 the typed answer.
     */
    private List textareaList = new ArrayList<>();

    private List textfieldList = new ArrayList<>();

    /**
     * Index 0 is the quiz name field in window 0 and answer 1 in window 2, followed there by
     * answers 2 to 5.
     */
    private List textFieldList = new ArrayList<>();

    private EduGuiRadioButton radioButton;

    private EduGuiDropDownList dropDownList;

    /**
     * Looks up text for the tile.blockQuiz keys used for labels, messages and the true/false
     * strings that step 2 and the student result compare against.
     */
    bp translator = bp.a();

    private EduGuiButton buttonCloseGUI;

    private int questionType;

    /**
     * Base x for the Back, Next and Submit buttons; recomputed in A_ from the current width h.
     */
    int nextTextFieldX = this.h / 2 - 40;

    int nextTextFieldY = this.i / 2;

    /**
     * 0 to 3 are the admin steps (pick quiz, question and type, answers, correct answer) and 4 is
     * the student answer view; A_ builds the widgets for this value.
     */
    int currentWindow;
    /**
     * Window that Next was pressed from, restored by Back.
     */
    int lastWindow;

    /**
     * Recomputed each frame from the required input of windows 1 to 3 and used to set the g flags
     * of the step buttons.
     */
    boolean requiredInputFilled = true;

    /**
     * These flags select which static labels the render pass draws; createGuiStep1, 2 and 4 set
     * them.
     */
    private boolean drawForGui1 = false;
    private boolean drawForGui2 = false;
    private boolean drawForGui3 = false;
    private boolean drawForGui4 = false;
    private boolean drawStrings = true;

    // Gathered Data
    protected String questionID;
    protected String questionTitle;
    protected String questionText;
    /**
     * Answer count as a string: "0" means fill in the blank with the answer in questionAnswer1,
     * otherwise it limits how many answers are offered.
     */
    protected String questionNbAnswers;
    /**
     * An answer starting with '#' is the correct one; A_ strips the mark and records its index in
     * rightAnswer.
     */
    protected String questionAnswer1;
	protected String questionAnswer2;
	protected String questionAnswer3;
	protected String questionAnswer4;
	protected String questionAnswer5;
	/**
	 * Dot-separated x.y.z, split when a student submits; "0" is sent for screens not opened from a
	 * block, and a first part of "null" skips the block update.
	 */
	protected String location;

	/**
	 * Takes each quiz field directly; answers may still carry the '#' mark, which A_ strips.
	 */
	public EduQuizMessageGui(String questionID, String questionTitle, String questionText, String questionNbAnswers, String questionAnswer1,
							 String questionAnswer2, String questionAnswer3, String questionAnswer4, String questionAnswer5,
							 String location) {

		this.questionID = questionID;
        this.questionTitle = questionTitle;
		this.questionText = questionText;
        this.questionNbAnswers = questionNbAnswers;
		this.questionAnswer1 = questionAnswer1;
        this.questionAnswer2 = questionAnswer2;
        this.questionAnswer3 = questionAnswer3;
        this.questionAnswer4 = questionAnswer4;
        this.questionAnswer5 = questionAnswer5;
		this.location = location;

        currentWindow = 0;
        lastWindow = 0;
		quizzesList = loadQuizList();
	}

	/**
	 * Expects at least nine entries in the order ID, title, text, count and answers 1 to 5; a null
	 * array or one with a single entry gives an empty question, which sends a non-admin straight
	 * to closeWindow in A_.
	 */
	public EduQuizMessageGui(String[] list, String location) {

		if (list == null || list.length == 1) {
			questionID = "";
            questionTitle = "";
            questionText = "";
            questionNbAnswers = "";
            questionAnswer1 = "";
            questionAnswer2 = "";
            questionAnswer3 = "";
            questionAnswer4 = "";
            questionAnswer5 = "";
		} else {
			questionID = list[0];
            questionTitle = list[1];
            questionText = list[2];
            questionNbAnswers = list[3];
            questionAnswer1 = list[4];
            questionAnswer2 = list[5];
            questionAnswer3 = list[6];
            questionAnswer4 = list[7];
            questionAnswer5 = list[8];
		}

        currentWindow = 0;

		this.location = location;

		quizzesList = loadQuizList();
	}

	/**
	 * Builds an empty screen not tied to a block: fromQuizBlock is false, so submitting sends
	 * location "0".
	 */
	public EduQuizMessageGui() {
		questionID = "";
        questionTitle = "";
        questionText = "";
        questionNbAnswers = "";
        questionAnswer1 = "";
        questionAnswer2 = "";
        questionAnswer3 = "";
        questionAnswer4 = "";
        questionAnswer5 = "";
		location = location;

        currentWindow = 0;

		quizzesList = loadQuizList();

		fromQuizBlock = false;
	}

    @Override
    public void A_() {
        // The flag stays true until closeWindow clears it.
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        buttonList.clear();
        this.textareaList.clear();
        this.textFieldList.clear();
        this.radioButton = null;
        this.dropDownList = null;

        // h and i hold the size given to a(Minecraft, int, int), so the base position is
        // recomputed on every rebuild.
        nextTextFieldX = this.h / 2 - 40;
        nextTextFieldY = this.i / 2;


        // Conversions between answer formats
        if (this.questionNbAnswers.equals("0")) {
            this.fillInTheBlankAnswer = this.questionAnswer1;
        }

        // Only the first answer with a leading '#' is taken; e.g. answers "Rome", "#Paris" give
        // rightAnswer 1 and questionAnswer2 "Paris". Because the mark is stripped, a later rebuild
        // finds none and keeps the earlier rightAnswer.
        if (this.questionAnswer1.startsWith("#")) {
            this.rightAnswer = 0;
            this.questionAnswer1 = this.questionAnswer1.substring(1);
        } else if (this.questionAnswer2.startsWith("#")) {
            this.rightAnswer = 1;
            this.questionAnswer2 = this.questionAnswer2.substring(1);
        } else if (this.questionAnswer3.startsWith("#")) {
            this.rightAnswer = 2;
            this.questionAnswer3 = this.questionAnswer3.substring(1);
        } else if (this.questionAnswer4.startsWith("#")) {
            this.rightAnswer = 3;
            this.questionAnswer4 = this.questionAnswer4.substring(1);
        } else if (this.questionAnswer5.startsWith("#")) {
            this.rightAnswer = 4;
            this.questionAnswer5 = this.questionAnswer5.substring(1);
        }

        // Admins get the step for currentWindow; any other player gets the answer view only when a
        // question ID is set, and the screen closes otherwise.
        if (EduClientSettings.getS().isAdmin) {
            if (currentWindow == 0) {
                createGuiStep1();
            } else if (currentWindow == 1) {
                createGuiStep2();
            } else if (currentWindow == 2) {
                createGuiStep3();
            } else if (currentWindow == 3) {
                createGuiStep4();
            }
        } else {
            if (!this.questionID.equals("")) {
                currentWindow = 4;
                createGuiStudent();
            } else {
                this.closeWindow();
            }
        }
    }

    /**
     * Window 0: a drop-down of saved quiz titles, a name field for a new quiz and buttons 0
     * (create), 1 (set), 2 (modify) and 3 (delete).
     */
    protected void createGuiStep1() {

        drawForGui1 = true;
        drawForGui2 = false;
        drawForGui3 = false;
        drawForGui4 = false;

        List itemList = new ArrayList<>();

        for (Object o : this.quizzesList) {
            try {
                // Takes the title, the first comma field after '=', and restores escaped commas;
                // e.g. "3=Capitals;c; Europe,Which...," lists "Capitals, Europe". A record without
                // '=' throws on [1] and is only logged.
                itemList.add(o.toString().split("=")[1].split(",")[0].replace(";c;", ","));
            } catch (Exception e) {
                System.out.println("Failed add to list");
            }
        }

        this.dropDownList = new EduGuiDropDownList(
                g, m,this, this.h / 2 - 111, this.i / 2 - 70, 171, 171, itemList);

        // A loaded question shows its title as the current choice.
        if (!this.questionID.equals("")) {
            this.dropDownList.choice.setText(this.questionTitle);
        } else {
            this.dropDownList.choice.setText("");
        }

        // The close button is drawn and clicked outside buttonList, so it never reaches the id
        // dispatch in a(awg).
        this.buttonCloseGUI = new EduGuiButton(0, this.h / 2 + 108, this.i / 2 - 113, 21, 20, "");
        this.buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
        this.buttonCloseGUI.setTextureRenderPositions(20, -20);
        this.buttonCloseGUI.isSelected = false;

        // Name field for a new quiz, limited to 30 characters and focused so typing goes to it at
        // once.
        this.textFieldList.add(0, new EduGuiTextField(this, m,
                this.h / 2 - 111, this.i / 2 + 2, 186, 20, ""));
        ((EduGuiTextField) this.textFieldList.get(0)).setFocused(true);
        ((EduGuiTextField) this.textFieldList.get(0)).setMaxStringLength(30);
        ((EduGuiTextField) this.textFieldList.get(0)).setText("");

        this.buttonList.add(new EduGuiButton(
                0, this.h / 2 - 108 - 3, this.i / 2 + 25, 93, 20, translator.a("tile.blockQuiz.createNew")));
        ((EduGuiButton) this.buttonList.get(0)).setHoveringText(
                this.h / 2 - 10, this.i / 2 - 115, translator.a("tile.blockQuiz.hovercreate"), 16777215);

        this.buttonList.add(new EduGuiButton(
                1, this.h / 2 - 108 + 113, this.i / 2 - 46, 55, 20, translator.a("tile.blockQuiz.set")));
        if (currentWindow == 0) {
            ((EduGuiButton) this.buttonList.get(1)).setHoveringText(
                    this.h / 2 - 62, this.i / 2 - 115, translator.a("tile.blockQuiz.hoverset"), 16777215);
        } else {
            ((EduGuiButton) this.buttonList.get(1)).setHoveringText(
                    this.h / 2 - 62, this.i / 2 - 115, translator.a("tile.blockQuiz.hoversubmit"), 16777215);
        }

        this.buttonList.add(new EduGuiButton(
                2, this.h / 2 - 108 + 55, this.i / 2 - 46, 55, 20, translator.a("tile.blockQuiz.modify")));
        ((EduGuiButton) this.buttonList.get(2)).setHoveringText(
                this.h / 2 - 68, this.i / 2 - 115, translator.a("tile.blockQuiz.hovermodify"), 16777215);

        this.buttonList.add(new EduGuiButton(
                3, this.h / 2 - 108 - 3, this.i / 2 - 46, 55, 20, translator.a("tile.blockQuiz.delete")));
        ((EduGuiButton) this.buttonList.get(3)).setHoveringText(
                this.h / 2 - 36, this.i / 2 - 115, translator.a("tile.blockQuiz.hoverdelete"), 16777215);
    }

    /**
     * Window 1: the editable question text and a radio choice of question type, followed by Back
     * (5) and Next (6).
     */
    protected void createGuiStep2() {

        drawForGui2 = true;
        drawForGui1 = false;
        drawForGui3 = false;
        drawForGui4 = false;
        // Prefilled with any existing question text and capped at 105 characters.
        this.textareaList.add(new EduGuiTextArea(this, m,
                this.h / 2 - 115, this.i / 2 - 75, 230, 40, this.questionText, "", 35, 11));
        ((EduGuiTextArea) this.textareaList.get(0)).setMaxStringLength(105);
        ((EduGuiTextArea) this.textareaList.get(0)).textColor = 0xFFFFFF;

        List radioButtonList = new ArrayList<>();
        radioButtonList.add(translator.a("tile.blockQuiz.rbMultipleChoise"));
        radioButtonList.add(translator.a("tile.blockQuiz.rbBoolean"));
        radioButtonList.add(translator.a("tile.blockQuiz.rbFill"));
        this.radioButton = new EduGuiRadioButton(g, m,
                this.h / 2 - 115, this.i / 2 - 18, radioButtonList, 0, 1);

        // Preselects the saved type: count "0" is fill in the blank, count "2" with the translated
        // true and false answers is true/false, anything else is multiple choice.
        if ("0".equals(this.questionNbAnswers)) {
            this.radioButton.setSelected(2);
        } else if ("2".equals(this.questionNbAnswers) &&
                translator.a("tile.blockQuiz.true").equals(this.questionAnswer1) &&
                translator.a("tile.blockQuiz.false").equals(this.questionAnswer2)) {
            this.radioButton.setSelected(1);
        } else {
            this.radioButton.setSelected(0);
        }

        this.questionType = this.radioButton.getSelected();

        this.buttonList.add(new EduGuiButton(
            5, this.nextTextFieldX - 56 + 30, this.i / 2 + 45, 60, 20, translator.a("tile.blockQuiz.back")));
        this.buttonList.add(new EduGuiButton(
            6, this.nextTextFieldX - 56 + 95, this.i / 2 + 45, 60, 20, translator.a("tile.blockQuiz.next")));
    }

    /**
     * Window 2: five answer fields numbered 1. to 5., each prefilled from the stored answers and
     * stacked 20 units apart.
     */
    protected void createGuiStep3() {

        drawForGui1 = false;
        drawForGui2 = false;
        drawForGui3 = false;
        drawForGui4 = false;
        // Index 0 is a background-less heading, so the number labels land at indices 1 to 5,
        // matching the loop index used below.
        this.textareaList.add(new EduGuiTextArea(this, m,
                this.h / 2 - 115, this.i / 2 - 86, 200, 20, translator.a("tile.blockQuiz.typeQuestions"), "", 35, 11));
        ((EduGuiTextArea) this.textareaList.get(0)).disableBackground = true;

        int nextTextArea = 0;
        int index;
        List questionAnswerList = new ArrayList<>();
        questionAnswerList.add(this.questionAnswer1);
        questionAnswerList.add(this.questionAnswer2);
        questionAnswerList.add(this.questionAnswer3);
        questionAnswerList.add(this.questionAnswer4);
        questionAnswerList.add(this.questionAnswer5);

        // Answer field k sits at y offset -75 + 20 * (k - 1), e.g. the third at i / 2 - 35, with
        // its label 3 units lower.
        for (index = 1; index < 6; index++) {
            this.textareaList.add(new EduGuiTextArea(this, m,
                    this.h / 2 - 124, this.i / 2 - 72 + nextTextArea, 10, 20, Integer.valueOf(index).toString() + "."));
            ((EduGuiTextArea) this.textareaList.get(index)).disableBackground = true;

            EduGuiTextField textField = new EduGuiTextField(this, m,
                    this.h / 2 - 111, this.i / 2 - 75 + nextTextArea, 220, 15, "");
            textField.setText((String) questionAnswerList.get(index - 1));

            this.textFieldList.add(textField);
            textField.setMaxStringLength(34);
            nextTextArea = nextTextArea + 20;
        }

        this.buttonList.add(new EduGuiButton(
                5, this.nextTextFieldX - 56 + 30, this.i / 2 + 45, 60, 20, translator.a("tile.blockQuiz.back")));
        this.buttonList.add(new EduGuiButton(
                6, this.nextTextFieldX - 56 + 95, this.i / 2 + 45, 60, 20, translator.a("tile.blockQuiz.next")));
    }

    /**
     * Window 3: pick the correct answer among the first questionNbAnswers answers, or type the
     * single answer for fill in the blank, then Submit (1) or Back (5).
     */
    protected void createGuiStep4() {

        drawForGui1 = false;
        drawForGui2 = false;
        drawForGui3 = false;
        drawForGui4 = false;


        // A radio button set here is what the submit handler checks to tell the two kinds apart;
        // it stays null for fill in the blank because A_ cleared it.
        if (!"0".equals(this.questionNbAnswers)) {
            List radioButtonList = new ArrayList<>();
            radioButtonList.add(this.questionAnswer1);
            radioButtonList.add(this.questionAnswer2);
            radioButtonList.add(this.questionAnswer3);
            radioButtonList.add(this.questionAnswer4);
            radioButtonList.add(this.questionAnswer5);

            this.radioButton = new EduGuiRadioButton(g, m,
                    this.h / 2 - 115, this.i / 2 - 74,
                    radioButtonList.subList(0, Integer.parseInt(this.questionNbAnswers)), 0, 0);
            this.radioButton.setHelpText(translator.a("tile.blockQuiz.correctAnswer"));
            this.radioButton.setSelected(0);
        } else { // Fill in the blank
            drawForGui4 = true;
            // Index 0 is the answer to type, prefilled with questionAnswer1 and limited to 30
            // characters.
            this.textareaList.add(new EduGuiTextArea(this, m,
                    this.h / 2 - 115, this.i / 2 - 70, 227, 20, this.questionAnswer1, "", 35, 11));
            ((EduGuiTextArea) this.textareaList.get(0)).textColor = 0xFFFFFF;

            ((EduGuiTextArea) this.textareaList.get(0)).setMaxStringLength(30);
            ((EduGuiTextArea) this.textareaList.get(0)).helpTextY -= 20;
        }

        // Submit is added first, so it is position 0 in buttonList and Back is position 1.
        this.buttonList.add(new EduGuiButton(
                1, this.nextTextFieldX - 56 + 95, this.i / 2 + 45, 60, 20, translator.a("tile.blockQuiz.submit")));
        this.buttonList.add(new EduGuiButton(
                5, this.nextTextFieldX - 56 + 30, this.i / 2 + 45, 60, 20, translator.a("tile.blockQuiz.back")));
    }

    /**
     * Window 4 for a player answering: the question as background-less black text at index 0, then
     * either radio choices or a typing area at index 1, and a single Submit (1) button.
     */
    protected void createGuiStudent() {

        this.textareaList.add(new EduGuiTextArea(this, m,
                this.h / 2 - 112, this.i / 2 - 91, 10, 20, this.questionText, "", 35, 11));
        ((EduGuiTextArea) this.textareaList.get(0)).disableBackground = true;
        ((EduGuiTextArea) this.textareaList.get(0)).textColor = 0;

        this.buttonCloseGUI = new EduGuiButton(0, this.h / 2 + 108, this.i / 2 - 113, 21, 20, "");
        this.buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
        this.buttonCloseGUI.setTextureRenderPositions(20, -20);
        this.buttonCloseGUI.isSelected = false;

        // The answers have had their '#' mark removed by A_ before this runs, so the correct one
        // is not marked.
        if (!this.questionNbAnswers.equals("0")) {
            List radioButtonList = new ArrayList<>();
            radioButtonList.add(this.questionAnswer1);
            radioButtonList.add(this.questionAnswer2);
            radioButtonList.add(this.questionAnswer3);
            radioButtonList.add(this.questionAnswer4);
            radioButtonList.add(this.questionAnswer5);

            this.radioButton = new EduGuiRadioButton(g, m,
                    this.h / 2 - 108, this.i / 2 - 55,
                    radioButtonList.subList(0, Integer.parseInt(this.questionNbAnswers)), 0, 0);
            this.radioButton.setSelected(0);
        } else { // Fill in the blank
            // Typing area at index 1, which the click and submit code read for fill-in-the-blank
            // answers.
            this.textareaList.add(new EduGuiTextArea(this, m,
                    this.h / 2 - 107, this.i / 2 - 40, 200, 80, "", "", 35, 11));
            ((EduGuiTextArea) this.textareaList.get(1)).textColor = 0xFFFFFF;

            ((EduGuiTextArea) this.textareaList.get(1)).helpText = translator.a("tile.blockQuiz.typeAnswer");
            ((EduGuiTextArea) this.textareaList.get(1)).helpTextY -= 20;
        }

        this.buttonList.add(new EduGuiButton(
                1, this.nextTextFieldX - 56 + 60, this.i / 2 + 47, 60, 20, translator.a("tile.blockQuiz.submit")));
    }

    @Override
    protected void a(awg guibutton) {
        // Clicks are dropped while the drop-down is open in window 0, since its list covers the
        // buttons.
        if (this.currentWindow == 0 && this.dropDownList.dropDownEnabled) {
            return;
        }
        for (int index = 0; index < this.buttonList.size(); index++) {
            int curID = ((EduGuiButton) this.buttonList.get(index)).f;
            if (this.currentWindow == 0 && this.dropDownList.dropDownEnabled && curID == 3) {
            }
        }
        if (guibutton.f == 0) { // Create new button step 1

            // A new quiz needs a name; an empty name leaves the screen unchanged.
            this.questionTitle = ((EduGuiTextField) this.textFieldList.get(0)).getText();
            if (this.questionTitle.isEmpty()) {
                return;
            }

            // The new ID is one past the last record's ID, and all content is cleared so the later
            // steps start empty.
            this.questionID = this.getNewID();
            this.questionText = "";
            this.questionNbAnswers = "";
            this.questionAnswer1 = "";
            this.questionAnswer2 = "";
            this.questionAnswer3 = "";
            this.questionAnswer4 = "";
            this.questionAnswer5 = "";
            currentWindow++;
            this.newQuiz = true;
            this.A_();


        } else if (guibutton.f == 1) { // Set button || Submit button
            // For admins this is Set in window 0 and Submit in window 3; both send the quiz to the
            // server.
            if (EduClientSettings.getS().isAdmin) {
                if (currentWindow == 0) {
                    // Set with no chosen quiz does nothing; otherwise the fields already loaded by
                    // setQuestion are sent unchanged.
                    if (this.dropDownList.choice.getText().isEmpty()) {
                        return;
                    }
                } else if (currentWindow == 3) { // Final step
                    // A non-null radio button means a choice question. The chosen answer gets a
                    // leading '#', e.g. choice 1 of "Rome", "Paris" stores "#Paris", which A_
                    // later turns back into rightAnswer.
                    if (this.radioButton != null) {
                        List questionAnswerList = new ArrayList<>();
                        questionAnswerList.add(this.questionAnswer1);
                        questionAnswerList.add(this.questionAnswer2);
                        questionAnswerList.add(this.questionAnswer3);
                        questionAnswerList.add(this.questionAnswer4);
                        questionAnswerList.add(this.questionAnswer5);

                        String newAnswer = "#".concat((String) questionAnswerList.get(this.radioButton.selected));
                        questionAnswerList.set(this.radioButton.selected, newAnswer);

                        this.questionAnswer1 = (String) questionAnswerList.get(0);
                        this.questionAnswer2 = (String) questionAnswerList.get(1);
                        this.questionAnswer3 = (String) questionAnswerList.get(2);
                        this.questionAnswer4 = (String) questionAnswerList.get(3);
                        this.questionAnswer5 = (String) questionAnswerList.get(4);

                    } else { // Fill in the blank

                        if (currentWindow == 3) {
                            // Fill in the blank stops here while the answer is empty; the answer
                            // is saved lowercased and trimmed so it matches the student's input,
                            // which is normalised the same way.
                            if (((EduGuiTextArea) this.textareaList.get(0)).getText().isEmpty()) {
                                return;
                            }
                        }
                        this.questionAnswer1 = ((EduGuiTextArea) this.textareaList.get(0)).getText().toLowerCase().trim();

                    }

                    // Builds the stored record "id=title,text,count,a1,...,a5," with each comma
                    // inside a field written as ";c;", e.g. title "Rome, Italy" becomes "Rome;c;
                    // Italy"; setQuestion and the drop-down undo this.
                    String message = this.questionID + "=" + this.questionTitle.replaceAll(",", ";c;") + "," +
                            this.questionText.replaceAll(",", ";c;") + "," +
                            this.questionNbAnswers.replaceAll(",", ";c;") + "," +
                            this.questionAnswer1.replaceAll(",", ";c;") + "," +
                            this.questionAnswer2.replaceAll(",", ";c;") + "," +
                            this.questionAnswer3.replaceAll(",", ";c;") + "," +
                            this.questionAnswer4.replaceAll(",", ";c;") + "," +
                            this.questionAnswer5.replaceAll(",", ";c;") + ",";

                    // The ID is used as a list position: an existing position is overwritten, and
                    // one at or past the end is appended, e.g. ID "4" with four records adds a
                    // fifth.
                    if (Integer.parseInt(this.questionID) < this.quizzesList.size()) {
                        this.quizzesList.set(Integer.parseInt(this.questionID), message);
                    } else {
                        this.quizzesList.add(message);
                    }
                }

                // Only a submit writes the file; Set in window 0 changes nothing on disk.
                if (currentWindow != 0) {
                    this.saveQuizList(this.quizzesList);
                }

                // Screens not opened from a block send location "0".
                if (!this.fromQuizBlock) {
                    this.location = "0";
                }

                // Send the quiz to the server
                g.g.sendPacket(
                        new EduPacketQuizMessage(
                                this.questionID, this.questionTitle, this.questionText, this.questionNbAnswers,
                                this.questionAnswer1, this.questionAnswer2, this.questionAnswer3, this.questionAnswer4,
                                this.questionAnswer5, this.location));

                String addChatMessage = translator.a("tile.blockQuiz.active");
                // The translated 'active' text has %s replaced by the quiz title before it is
                // passed on.
                g.g.b(addChatMessage.replace("%s", this.questionTitle));
            }

            // Student submit: for fill in the blank the answer is lowercased, trimmed and compared
            // with fillInTheBlankAnswer; otherwise the selected index is sent as text and compared
            // with rightAnswer. isRight is the translated true or false string.
            if (this.currentWindow == 4) { // Student answers question
                String studentAnswer;
                String isRight;
                if (this.questionNbAnswers.equals("0")) {
                    studentAnswer = ((EduGuiTextArea) this.textareaList.get(1)).getText().toLowerCase().trim();
                    isRight = studentAnswer.equals(this.fillInTheBlankAnswer) ? translator.a("tile.blockQuiz.true") :
                            translator.a("tile.blockQuiz.false");
                } else {
                    studentAnswer = Integer.toString(this.radioButton.getSelected());
                    isRight = this.radioButton.getSelected() == this.rightAnswer ? translator.a("tile.blockQuiz.true") :
                            translator.a("tile.blockQuiz.false");
                }

                // Answer packets reuse the quiz packet with "-1" in the title slot, the player's
                // alias in the text slot, then the answer and the result.
                g.g.sendPacket(new EduPacketQuizMessage(
                        this.questionID, "-1",
                        EduClientSettings.getS().clientPlayerSettings.getPlayerAlias(), studentAnswer, isRight, "", "", "", "", this.location));

                // Location is "x.y.z"; a first part of "null" returns before the rebuild and close
                // below, so the screen stays open.
                String[] loc = this.location.split("\\.");
                if (loc[0].equals("null")) {
                    return;
                }

                // Passes the three coordinates with 8 for a right answer and 0 for a wrong one,
                // plus currentWindow, which is 4 here.
                if (isRight.equals(translator.a("tile.blockQuiz.true"))) {
                    g.e.b(Integer.parseInt(loc[0]), Integer.parseInt(loc[1]), Integer.parseInt(loc[2]), 8, this.currentWindow);
                } else {
                    g.e.b(Integer.parseInt(loc[0]), Integer.parseInt(loc[1]), Integer.parseInt(loc[2]), 0, this.currentWindow);
                }
            }
            // Rebuilds before closing; after an admin submit this also strips the '#' just added.
            this.A_();
            this.closeWindow();


        } else if (guibutton.f == 2) { // Modify button step 1

            // Modify reads no record itself: the fields were filled by setQuestion when the
            // drop-down choice was made, so this only moves to window 1 with them.
            this.questionTitle = this.dropDownList.choice.getText();
            if (dropDownList.choice.getText().isEmpty()) {
                return;
            } else {
                this.questionTitle = this.dropDownList.choice.getText();
                currentWindow++;
            }
            this.A_();


        } else if (guibutton.f == 6) { // Next button
            // Records where Next came from so Back can return there.
            this.lastWindow = currentWindow;

            if (currentWindow == 1) {
                // Window 1 needs question text before leaving.
                if (((EduGuiTextArea) this.textareaList.get(0)).getText().isEmpty()) {
                    return;
                }
            }

            if (currentWindow == 1) {
                this.questionText = ((EduGuiTextArea) this.textareaList.get(0)).getText();

                // Type choice: multiple choice goes to window 2 for answers; true/false sets
                // answers "True" and "False" with count "2" and fill in the blank clears them with
                // count "0", both skipping to window 3.
                if (this.radioButton.getSelected() == 0) {
                    currentWindow++;
                    this.A_();
                } else if (this.radioButton.getSelected() == 1) {
                    this.questionNbAnswers = "2";
                    this.questionAnswer1 = "True";
                    this.questionAnswer2 = "False";
                    this.questionAnswer3 = "";
                    this.questionAnswer4 = "";
                    this.questionAnswer5 = "";
                    currentWindow = 3;
                    this.A_();
                } else if (this.radioButton.getSelected() == 2) { // fill in the blank
                    this.questionNbAnswers = "0";
                    this.questionAnswer1 = "";
                    this.questionAnswer2 = "";
                    this.questionAnswer3 = "";
                    this.questionAnswer4 = "";
                    this.questionAnswer5 = "";
                    currentWindow = 3;
                    this.A_();
                }
            } else {
                // Window 2: the first answer is required; the rest are taken as typed.
                this.questionAnswer1 = ((EduGuiTextField) this.textFieldList.get(0)).getText();
                if (this.questionAnswer1.equals("")) {
                    return;
                }
                this.questionAnswer2 = ((EduGuiTextField) this.textFieldList.get(1)).getText();
                this.questionAnswer3 = ((EduGuiTextField) this.textFieldList.get(2)).getText();
                this.questionAnswer4 = ((EduGuiTextField) this.textFieldList.get(3)).getText();
                this.questionAnswer5 = ((EduGuiTextField) this.textFieldList.get(4)).getText();
                // Count the answers up to the first empty field
                int i = 0;
                // Counts filled fields up to the first empty one, e.g. "A", "B", "", "D" gives
                // count "2", so answer 4 is stored but not offered later.
                while (i < 5 && !"".equals(((EduGuiTextField) this.textFieldList.get(i)).getText())) {
                    i++;
                    this.questionNbAnswers = Integer.valueOf(i).toString();
                }

                currentWindow++;
                this.A_();
            }


        } else if (guibutton.f == 3) { // Delete button
            // Delete needs a chosen quiz; the record at the position given by questionID is
            // removed and the file rewritten.
            if (this.dropDownList.choice.getText().equals("")) {
                return;
            }
            this.quizzesList.remove(Integer.parseInt(this.questionID));
            this.saveQuizList(this.quizzesList);

            // Deletion is signalled with ";deleted;" in the title slot.
            g.g.sendPacket(new EduPacketQuizMessage(
                    this.questionID, ";deleted;",
                    EduClientSettings.getS().clientPlayerSettings.getPlayerAlias(), "", "", "", "", "", "", this.location));

            String addChatMessage = translator.a("tile.blockQuiz.deleted");
            g.g.b(addChatMessage.replace("%s", this.questionTitle));

            // Clearing the title makes the rebuilt window 0 show an empty choice.
            this.questionTitle = "";
            this.questionID = "0";
            this.A_();


        } else if (guibutton.f == 5) { // Back button
            // Returns to lastWindow and steps it down once, clamping -1 to 0; e.g. Next from 1 to
            // 3 for a true/false question sets lastWindow 1, and Back gives window 1 with
            // lastWindow 0.
            this.currentWindow = this.lastWindow;
            this.lastWindow--;
            if (this.currentWindow == -1) {
                this.currentWindow = 0;
            }
            this.A_();
        }
    }

    /**
     * Clears the visibility flag set in A_, then calls g.a with null and g.h.
     */
    protected void closeWindow() {
        EduClientSettings.getS().eduGuiVisible = false;
        this.g.a(null);
        this.g.h();
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (int index = 0; index < this.buttonList.size(); index++) {
                EduGuiButton guibutton = (EduGuiButton) this.buttonList.get(index);

                if (guibutton.c(this.g, mouseX, mouseY)) {
                    this.a_2 = guibutton;
                    this.g.B.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }

        if (EduClientSettings.getS().isAdmin) {
            // In window 2 the text areas are only the heading and number labels, so they get no
            // clicks.
            if (currentWindow != 2) { // Step 3
                for (int index = 0; index < this.textareaList.size(); index++) {
                    ((EduGuiTextArea) this.textareaList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
                }
            }
            for (int index = 0; index < this.textFieldList.size(); index++) {
                ((EduGuiTextField) this.textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
            }

            if (this.radioButton != null) {
                this.radioButton.a(mouseX, mouseY, mouseButton);
            }

            if (this.dropDownList != null) {
                // A click outside the drop-down collapses it, which lets the buttons it covered be
                // clicked and drawn again.
                if (this.dropDownList.isInDropDownList(mouseX, mouseY)) {
                    this.dropDownList.a(mouseX, mouseY, mouseButton);
                } else {
                    this.dropDownList.dropDownEnabled = false;
                }
            }
        } else {
            if (this.radioButton != null) {
                this.radioButton.a(mouseX, mouseY, mouseButton);
            } else { // fill in the blank
                ((EduGuiTextArea) this.textareaList.get(1)).mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
        // Close is checked last, after the other widgets have handled the same click.
        if ((this.buttonCloseGUI.c(this.g, mouseX, mouseY))) {
            this.a_2 = buttonCloseGUI;
            this.g.B.a("random.click", 1.0F, 1.0F);
            this.closeWindow();
            return;
        }
    }

    @Override
    public void a(Minecraft minecraft, int width, int height) {
        this.n = new bap(minecraft);
        this.g = minecraft;
        this.m = minecraft.q;
        this.h = width;
        this.i = height;
        this.buttonList.clear();
        this.A_();
    }

    @Override
    protected void a(char character, int keyCode) {
        boolean textareaselected = false;
    	for(int i = 0; i < this.textareaList.size(); i++){
    		if(((EduGuiTextArea)this.textareaList.get(i)).isFocused){
    			((EduGuiTextArea)this.textareaList.get(i)).textboxKeyTyped(character, keyCode);
    			message = ((EduGuiTextArea)this.textareaList.get(i)).getText();
    			textareaselected = true;
    		}
    	}
        boolean textfieldselected = false;
        for(int i = 0; i < this.textFieldList.size(); i++){
            if(((EduGuiTextField)this.textFieldList.get(i)).isFocused){
                ((EduGuiTextField)this.textFieldList.get(i)).textboxKeyTyped(character, keyCode);
                message = ((EduGuiTextField)this.textFieldList.get(i)).getText();
                textfieldselected = true;
            }
        }

    }

    @Override
    public void c() {
        super.c();
        ++this.updateCounter;
    	for(int i = 0; i < this.textareaList.size(); i++){
            ((EduGuiTextArea)this.textareaList.get(i)).updateCursorCounter();
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        this.drawGuiBackground(2.0F);
    	
    	this.drawTopBar(partialTicks);
    	
        if (drawForGui1) {
            b(this.m, translator.a("tile.blockQuiz.quizName"), this.h / 2 - 110, this.i / 2 - 9, 0xffffff);
            b(this.m, translator.a("tile.blockQuiz.selectQuiz"), this.h / 2 - 110, this.i / 2 - 81, 0xffffff);
        }

        if (drawForGui2) {
            b(this.m, translator.a("tile.blockQuiz.writeQuestion"), this.h / 2 - 115, this.i / 2 - 86, 0xffffff);
            b(this.m, translator.a("tile.blockQuiz.selectType"), this.h / 2 - 115, this.i / 2 - 30, 0xffffff);

        }

        if (this.drawForGui4) {
            b(this.m, translator.a("tile.blockQuiz.fill"), this.h / 2 - 115, this.i / 2 - 82, 0xffffff);
        }

        if (currentWindow == 4) {
            b(m, translator.a("tile.blockQuiz.answerQuestion"), this.h / 2 - 107, this.i / 2 - 115, 0xffffff);
        }

        for(int i = 0; i < this.textFieldList.size(); i++){
            ((EduGuiTextField)this.textFieldList.get(i)).drawTextBox();

        }
    	
    	for(int i = 0; i < this.textareaList.size(); i++){
    		((EduGuiTextArea)this.textareaList.get(i)).drawTextBox(mouseX, mouseY);    	
    	}
        // The required-input check sits inside the button loop and repeats for each button;
        // windows 0 and 4 keep the previous value.
        for(int i = 0; i < this.buttonList.size(); i++){
            if (currentWindow == 1) {
                if (((EduGuiTextArea) this.textareaList.get(0)).getText().isEmpty()) {
                    this.requiredInputFilled = false;
                } else {
                    this.requiredInputFilled = true;
                }
            }
            if (currentWindow == 2) {
                if (((EduGuiTextField) this.textFieldList.get(0)).getText().isEmpty()) {
                    this.requiredInputFilled = false;
                } else {
                    this.requiredInputFilled = true;
                }
            }
            // In window 3 a choice question has no text area, so get(0) throws and the previous
            // value stays.
            if (currentWindow == 3) {
                try {
                    if (((EduGuiTextArea) this.textareaList.get(0)).getText().isEmpty()) {
                        this.requiredInputFilled = false;
                    } else {
                        this.requiredInputFilled = true;
                    }
                } catch (Exception e) {
                }
            }

            int curID = ((EduGuiButton) this.buttonList.get(i)).f;
            // Buttons covered by the open drop-down list are not drawn
            if (!(this.currentWindow == 0 && this.dropDownList.dropDownEnabled) || !(curID == 1 || curID == 2 || curID == 3)) {
                ((EduGuiButton) this.buttonList.get(i)).a(this.g, mouseX, mouseY);
                // Uses list positions, not ids: position 1 is Next in windows 1 and 2, while in
                // window 3 position 0 is Submit and 1 is Back. While required input is empty the g
                // flag of Next, or of Submit in window 3, is cleared, and it is set again once the
                // input is filled.
                if ((currentWindow == 1 || currentWindow == 2 || currentWindow == 3) && !requiredInputFilled) {
                    ((EduGuiButton) this.buttonList.get(1)).g = false;
                } else if (currentWindow != 4) {
                    ((EduGuiButton) this.buttonList.get(1)).g = true;
                }
                if (currentWindow == 3 && !requiredInputFilled) {
                    ((EduGuiButton) this.buttonList.get(0)).g = false;
                    ((EduGuiButton) this.buttonList.get(1)).g = true;
                } else {
                    ((EduGuiButton) this.buttonList.get(0)).g = true;
                }
            }
        }

        if(this.radioButton != null) {
            this.radioButton.a(mouseX, mouseY, partialTicks);
        }
        if (this.dropDownList != null){
            this.dropDownList.a(mouseX, mouseY, partialTicks);
            // A selected drop-down entry reloads the question fields from its record on each frame
            // while selected is not -1, which is how Set, Modify and Delete see the chosen quiz.
            if (this.dropDownList.selected != -1) {
                this.setQuestion(this.dropDownList.selected);
            }
        }


        this.buttonCloseGUI.a(this.g, mouseX, mouseY);
        EduIconFactory.init(this.g, this);
        EduIconFactory.renderIcon(13, this.h / 2 + 109, this.i / 2 - 110);
        if (showSuccessMessage) {
            a(this.m,
                    translator.a("tile.blockQuiz.successmessage"),
                    this.h / 2, 12, 3978097);
        }
    }
    
    /**
     * Binds the top-bar image and emits four vertices spanning x 0 to h and y 0 to 18 in colour
     * 4210752; their last two values are the width and height divided by partialTicks, with 32
     * added to the last.
     */
    public void drawTopBar(float partialTicks){

        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        bgd tessellator = bgd.a;
    	GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.g.p.f("/gui/EduGuiTopBar.png"));
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	float textureOffset = 32.0F;
    	tessellator.b();
    	tessellator.d(4210752);
        tessellator.a(0.0D, 18.0F, 0.0D, 0.0D, i / partialTicks + textureOffset);
        tessellator.a(h, 18.0F, 0.0D, h / partialTicks, i / partialTicks + textureOffset);
        tessellator.a(h, 0.0D, 0.0D, h / partialTicks, 0.0F + textureOffset);
        tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0F + textureOffset);
    	tessellator.a();
    }

    /**
     * Centres the 256 by 191 panel image, e.g. width 480 and height 271 give left 112 and top 40.
     */
    protected void drawGuiBackground(float partialTicks){
        int xSize = 256;
        int ySize = 191;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.g.p.b("/gui/EduQuizMessageGui.png");
        int left = (this.h - xSize) / 2;
        int top = (this.i - ySize) / 2;
        this.b(left, top, 0, 0, xSize, ySize);
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    protected void b(int mouseX, int mouseY, int mouseButton) {
        if (this.currentWindow == 0) {
            if (this.dropDownList.scrollEnabled) {
                this.dropDownList.b(mouseX, mouseY, mouseButton);
            }
            super.b(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Takes the ID before '=' in the last record and adds one, e.g. last "6=..." gives "7"; an
     * empty list or an unparsable ID falls into the catch and gives "0".
     */
    private String getNewID() {
        try {
            return String.valueOf(
                    Integer.parseInt(this.quizzesList.get(this.quizzesList.size() - 1).toString()
                            .split("=")[0]) + 1);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Each line of the quiz file is one record.
     */
    private List loadQuizList() {
        return Datahandler.readLinesFromFileToList(EduClientSettings.getS().pathMapQuestionLocationsFile);
    }

    /**
     * Fills the question fields from the record at position id, and uses that position, not the ID
     * written in the record, as questionID.
     */
    private void setQuestion(int id) {
        // The -1 limit keeps empty trailing fields, e.g. "2=T,Q,2,a,b,,,," gives nine entries, so
        // blank answers still have indices.
        String[] info = ((String) this.quizzesList.get(id)).split("=")[1].split(",", -1);
        for (int index = 0; index < info.length; index++) {
            info[index] = info[index].replace(";c;", ","); // commas are saved as ;c;
        }
        this.questionID = Integer.valueOf(id).toString();
        this.questionTitle = info[0];
        this.questionText = info[1];
        this.questionNbAnswers = info[2];

        // Only the first count answers are copied and the rest are set empty, e.g. count "2" keeps
        // info[3] and info[4].
        if (!this.questionNbAnswers.equals("0")) {
            List questionAnswerList = new ArrayList<>();
            for (int index = 0; index < 5; index++) {
                if (index < Integer.parseInt(this.questionNbAnswers)) {
                    questionAnswerList.add(index, info[3 + index]);
                } else {
                    questionAnswerList.add(index, "");
                }
            }
            this.questionAnswer1 = (String) questionAnswerList.get(0);
            this.questionAnswer2 = (String) questionAnswerList.get(1);
            this.questionAnswer3 = (String) questionAnswerList.get(2);
            this.questionAnswer4 = (String) questionAnswerList.get(3);
            this.questionAnswer5 = (String) questionAnswerList.get(4);
        } else { // Fill in the blank: the answer is kept in the first slot
            this.questionAnswer1 = info[3];
            this.questionAnswer2 = "";
            this.questionAnswer3 = "";
            this.questionAnswer4 = "";
            this.questionAnswer5 = "";
        }
    }

    /**
     * Replaces the quiz file: it is deleted and recreated, with a failed create ignored, then each
     * record is appended as one line in list order.
     */
    private void saveQuizList(List quizzesList) {
        String filename = EduClientSettings.getS().pathMapQuestionLocationsFile;
        File file = new File(filename);

        try {
            file.delete();
            file.createNewFile();
        }catch(IOException ex){

        }

        for (Object o : quizzesList) {
            Datahandler.appendLineToFile(filename, o.toString());
            Datahandler.removeLineFromFile(filename, "");
        }
    }

}
