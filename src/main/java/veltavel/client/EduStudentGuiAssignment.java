/*
 * Shows the current assignment to a student as read-only text and offers two teleport buttons that
 * server settings can withhold. initGui copies the announcement title and description from
 * EduClientSettings into a disabled text field and a disabled text area, and adds the buttons.
 * actionPerformed sends the matching chat command and closes the menu. drawScreen layers the base
 * panel, an error line and the text widgets, and updateScreen advances the widgets' cursor
 * counters.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.axr;

public class EduStudentGuiAssignment extends EduStudentGui {
	@Override
	public void A_() {

		// Held keys produce repeated events while this screen is open, for the text widgets.
		Keyboard.enableRepeatEvents(true);
		// All three lists are emptied first because initGui runs again on each resize; this also
		// makes index 0 below refer to the widget just added.
		buttonList.clear();
		textFieldList.clear();
		textareaList.clear();


		int nextTextFieldX = h / 2 - 160;
		int nextTextFieldY = i / 2 - 57;
		textFieldList.add(0, new EduGuiTextField(this, m, nextTextFieldX, nextTextFieldY, 260, 15, ""));

		((EduGuiTextField)textFieldList.get(0)).helpText2 = translator.a("MinecraftEdu.EduStudentMenu.Title");
		((EduGuiTextField)textFieldList.get(0)).helpTextY2 = -25;
		((EduGuiTextField)textFieldList.get(0)).helpTextX2 = 120;

		((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(40);
		((EduGuiTextField)textFieldList.get(0)).helpText = translator.a("MinecraftEdu.EduStudentMenu.AssignmentTitle");
		((EduGuiTextField)textFieldList.get(0)).helpTextX = 0;
		((EduGuiTextField)textFieldList.get(0)).setText(EduClientSettings.getS().serverSettings.getAnnouncementTitle());
		((EduGuiTextField)textFieldList.get(0)).isEnabled = false;


		// The text area uses the field's x and width and sits 30 pixels below it.
		textareaList.add(new EduGuiTextArea(this, m, nextTextFieldX, nextTextFieldY + 30, 260, 40, "", translator.a("MinecraftEdu.EduStudentMenu.AssignmentDescription"), 40, 3));
		((EduGuiTextArea)textareaList.get(0)).helpTextX = 0;
		((EduGuiTextArea)textareaList.get(0)).setText(EduClientSettings.getS().serverSettings.getAnnouncementDescription());
		((EduGuiTextArea)textareaList.get(0)).isEnabled = false;



		// Button ids match their list indexes 0 and 1, and the settings checks below rely on that
		// when they fetch by index.
		buttonList.add(new EduGuiButton(0, h / 2 - 80, i / 2 + 55, 155, 20, translator.a("MinecraftEdu.EduStudentMenu.BackToSurface")));
		buttonList.add(new EduGuiButton(1, h / 2 - 80, i / 2 + 30, 155, 20, translator.a("MinecraftEdu.EduStudentMenu.TeleportToSpawn")));


		// Disabled buttons are also moved off screen
		if(!EduClientSettings.getS().serverSettings.getStudentsCanUnstuck())
		{
			((EduGuiButton)buttonList.get(0)).g = false;
			((EduGuiButton)buttonList.get(0)).c = 10000;
		}

		if(!EduClientSettings.getS().serverSettings.getStudentsCanTeleport())
		{
			((EduGuiButton)buttonList.get(1)).g = false;
			((EduGuiButton)buttonList.get(1)).c = 10000;
		}
	}

	protected void a(awg guibutton)
	{
		// Both ids send a server command through chat and then close the menu; any other id does
		// nothing.
		if(guibutton.f == 0)
		{

			g.g.d("/eduteleport TeleportMeBackToSurface");
			axr.closeEduGui(g);
		}

		if(guibutton.f == 1)
		{

			g.g.d("/eduteleport TeleportMeToSpawn");
			axr.closeEduGui(g);
		}
	}

	public void a(int mouseX, int mouseY, float partialTicks)
	{

		super.a(mouseX, mouseY, partialTicks);
		// Drawn after the panel so it appears on top, centred 15 pixels from the top; errorMessage
		// goes through the translator on every frame.
		a(m, translator.a(errorMessage), h / 2, 15, errorMsgColor);
		for (int o = 0; o < textFieldList.size(); o++)
		{
			((EduGuiTextField)textFieldList.get(o)).drawTextBox();
		}

		for (int o = 0; o < textareaList.size(); o++)
		{
			((EduGuiTextArea)textareaList.get(o)).drawTextBox();
		}
	}

	/**
	 * Overrides without calling the base updateScreen, so only the text widgets' cursor counters
	 * advance here.
	 */
	public void c()
	{

		for(int i = 0; i < textFieldList.size(); i++)
		{

			((EduGuiTextField)textFieldList.get(i)).updateCursorCounter();

		}

		for(int i = 0; i < textareaList.size(); i++)
		{

			((EduGuiTextArea)textareaList.get(i)).updateCursorCounter();

		}

	}

	private List textFieldList = new ArrayList();
	private List textareaList = new ArrayList();
	private String errorMessage = "";
	/**
	 * White is the colour used for the error line.
	 */
	private int errorMsgColor = 0xffffff;
}
