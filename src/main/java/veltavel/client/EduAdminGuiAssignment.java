/*
 * Builds an admin tab where a title of up to 40 characters and a three-line description are typed
 * and sent together as an EduPacketAssignment, with a second button that sends two empty strings
 * instead. A_ rebuilds the button list k and both input lists from scratch and fills the inputs
 * from the stored server settings, so reopening the tab shows the current title and description. c
 * keeps g of the set button in step with the title text every time it runs. The key and mouse
 * handlers route input to focused inputs first, and only otherwise to the tab keybind or the
 * superclass.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketAssignment;

import org.lwjgl.input.Keyboard;

import unnamed.awg;

public class EduAdminGuiAssignment extends EduAdminGui
{
	@Override
	public void A_()
	{
		// Records a fresh instance of this tab as the current tab in the shared client settings.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiAssignment();
		this.currentTabName = tr.a("MinecraftEdu.EduAdminGuiAssignment.Assignment");
		Keyboard.enableRepeatEvents(true);
		// All three lists are cleared before they are refilled, so calling A_ again never stacks
		// duplicate buttons or inputs.
		this.k.clear();
		this.textFieldList.clear();
		this.textareaList.clear();
		//Default button positions.
		int nextEnabledButtonX = this.h / 2 - 160;
		int nextDisabledButtonX = this.h / 2 - 160;
		int nextButtonIdValue = 0;
		int nextButtonPosY = this.i / 2 + 35;
		int nextTextFieldX = this.h / 2 - 160;
		int nextTextFieldY = this.i / 2 - 37;
		//Guibutton start
		this.k.add(new EduGuiButton(nextButtonIdValue, nextEnabledButtonX, nextButtonPosY, 130, 20, tr.a("MinecraftEdu.EduAdminGuiAssignment.SetAssignment")));
		nextButtonIdValue += 1;
		// Rows are 22 apart, so with the set button at i / 2 + 35 the remove button lands at i / 2
		// + 57.
		nextButtonPosY += 22;
		this.k.add(new EduGuiButton(nextButtonIdValue, nextDisabledButtonX, nextButtonPosY, 130, 20, tr.a("MinecraftEdu.EduAdminGuiAssignment.RemoveAssignment")));
		//Textures
		((EduGuiButton)this.k.get(0)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		((EduGuiButton)this.k.get(1)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		//The set button starts disabled until a title is entered.
		((EduGuiButton)this.k.get(0)).g = false;
		//Add tooltip texts
		((EduGuiButton)this.k.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverSetAssignment"), 0xFFFFFF);
		((EduGuiButton)this.k.get(1)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverRemoveAssignment"), 0xFFFFFF);
		//Guitextfield start
		this.textFieldList.add(0, new EduGuiTextField(this, this.m, nextTextFieldX, nextTextFieldY, 260, 15, ""));
		((EduGuiTextField)this.textFieldList.get(0)).setMaxStringLength(40);
		((EduGuiTextField)this.textFieldList.get(0)).isFocused = true;
		//Textfield help text
		((EduGuiTextField)this.textFieldList.get(0)).helpText = tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentTitle");
		//Add tooltip texts
		((EduGuiTextField)this.textFieldList.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverAssignmentTitle"), 0xFFFFFF);
		//Get stored text.
		((EduGuiTextField)this.textFieldList.get(0)).setText(EduClientSettings.getS().serverSettings.getAnnouncementTitle());
		//Guitextarea(s) start
		this.textareaList.add(new EduGuiTextArea(this, this.m, nextTextFieldX, nextTextFieldY + 30, 260, 40, "", tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentDescription"), 40, 3));
		//Add tooltip texts
		((EduGuiTextArea)this.textareaList.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverAssignmentDescription"), 0xFFFFFF);
		//Get stored text.
		((EduGuiTextArea)this.textareaList.get(0)).setText(EduClientSettings.getS().serverSettings.getAnnouncementDescription());
	}

	/**
	 * Branches on f in the order the buttons were added to k: 0 sends the title and description as
	 * typed, 1 sends two empty strings, and each then passes a translated confirmation to g.g.b.
	 */
	@Override
	protected void a(awg guibutton)
	{
		if(guibutton.f == 0)
		{
			g.g.sendPacket(new EduPacketAssignment(((EduGuiTextField)this.textFieldList.get(0)).getText(), ((EduGuiTextArea)this.textareaList.get(0)).getText()));
			g.g.b(tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentSet"));
		}
		else if (guibutton.f == 1)
		{
			g.g.sendPacket(new EduPacketAssignment("", ""));
			g.g.b(tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentRemoved"));
		}
	}

	/**
	 * super.a runs first and the text field and text area are drawn over it;
	 * EduToolTip.renderToolTipAndClear comes last so the tooltip draws over the inputs.
	 */
	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);
		for(int index = 0; index < this.textFieldList.size(); index++)
			((EduGuiTextField)this.textFieldList.get(index)).drawTextBox(mouseX, mouseY);
		for(int index = 0; index < this.textareaList.size(); index++)
			((EduGuiTextArea)this.textareaList.get(index)).drawTextBox(mouseX, mouseY);
		EduToolTip.renderToolTipAndClear(this);
	}

	/**
	 * Button 0's g is recomputed from trim().length() > 0, so a title of three spaces yields
	 * false; the cursor counter of every input then advances.
	 */
	@Override
	public void c()
	{
		//Set pre-conditions for all buttons.
		((EduGuiButton)this.k.get(0)).g = ((EduGuiTextField)this.textFieldList.get(0)).getText().trim().length() > 0;
		for(int index = 0; index < this.textFieldList.size(); index++)
		{
			((EduGuiTextField)this.textFieldList.get(index)).updateCursorCounter();
		}
		for(int index = 0; index < this.textareaList.size(); index++)
		{
			((EduGuiTextArea)this.textareaList.get(index)).updateCursorCounter();
		}
	}

	/**
	 * Escape sets eduGuiVisible to false and calls g.a(null) and g.h(), and the key is still
	 * processed afterwards. Keys then go to every focused input, and only when nothing is focused
	 * does the assignment keybind close the GUI or the key fall through to super.a, so typing that
	 * key into the title never closes the tab.
	 */
	@Override
	protected void a(char typedChar, int keyCode)
	{
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			EduClientSettings.getS().eduGuiVisible = false;
			g.a(null);
			g.h();
		}
		boolean textfieldselected = false;
		boolean textareaselected = false;
		for(int index = 0; index < this.textFieldList.size(); index++)
		{
			if(((EduGuiTextField)this.textFieldList.get(index)).isFocused)
			{
				((EduGuiTextField)this.textFieldList.get(index)).textboxKeyTyped(typedChar, keyCode);
				textfieldselected = true;
			}
		}
		for(int index = 0; index < this.textareaList.size(); index++)
		{
			if(((EduGuiTextArea)this.textareaList.get(index)).isFocused)
			{
				((EduGuiTextArea)this.textareaList.get(index)).textboxKeyTyped(typedChar, keyCode);
				textareaselected = true;
			}
		}
		if(((textfieldselected == false && textareaselected == false)))
		{
			if (keyCode == this.g.z.keyBindEduGuiAssignment.d)
			{
				this.closeEduGui(this.g);
				return;
			}
			super.a(typedChar, keyCode);
		}
	}

	/**
	 * Called when the mouse is clicked.
	 */
	@Override
	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		// Button clicks are handled by the superclass first; then every input receives each click,
		// including clicks that land outside it.
		super.a(mouseX, mouseY, mouseButton);
		for (int index = 0; index < this.textFieldList.size(); index++)
		{
			((EduGuiTextField)this.textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
		}
		for (int index = 0; index < this.textareaList.size(); index++)
		{
			((EduGuiTextArea)this.textareaList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
		}
	}

	//Variables
	//---------
	private List textFieldList = new ArrayList();
	/**
	 * Raw lists, cast on every read; textFieldList holds the single title field and textareaList
	 * the single description area, both at index 0 where a(awg) and c read them.
	 */
	private List textareaList = new ArrayList();
}
