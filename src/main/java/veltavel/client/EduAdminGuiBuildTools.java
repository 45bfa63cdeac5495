/*
 * Builds the build tools admin tab: toggles for long building, fill and horizontal build mode, two
 * amount fields with Set and reset buttons, and three undo buttons. Almost all of them act by
 * sending /edubuild commands through g.g.d while mirroring the choice in the shared client
 * settings. A_ lays out ten buttons whose positions 0 to 9 in k are the values the click handler
 * branches on, and two two-character fields, place at index 0 and dig at index 1. Each draw pass
 * re-reads the settings and swaps toggle textures through setButtonState, so toggles changed by
 * the static command methods still display correctly. Amount input is clamped to 1..45 both on
 * Enter and on Set.
 */
package veltavel.client;

import java.util.List;

import veltavel.global.Version;
import veltavel.packets.EduPacketRandomClient;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.aaj;
import unnamed.awg;
import unnamed.bdv;
import unnamed.bfj;
import unnamed.bp;

public class EduAdminGuiBuildTools extends EduAdminGui
{
	@Override
	public void A_()
	{
		// Registers a fresh instance of this tab as the current admin tab in the shared settings.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiBuildTools();
		this.currentTabName = tr.a("MinecraftEdu.EduBuildToolsMain.BuildTools");
		// Only k and the field list are cleared; both are refilled below, so repeat calls don't
		// duplicate entries.
		this.k.clear();
		this.textFieldList.clear();
		int nextEnabledButtonX = this.h / 2 + 0;
		int nextButtonIdValue = 0;
		int nextButtonPosY = this.i / 2 + -50;
		//Guibutton start
		this.k.add(new EduGuiButton(nextButtonIdValue, nextEnabledButtonX, nextButtonPosY, 165, 20, tr.a("MinecraftEdu.EduBuildTools.EnableLongBuilding")));
		nextButtonIdValue += 1;
		// nextButtonIdValue rises by one per add, so the first constructor argument of each button
		// equals its position in k. The index-based setup below relies on this, so inserting a
		// button shifts every later index.
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 - 170, this.i / 2 - 27, 165, 20, tr.a("MinecraftEdu.EduBuildTools.fillTool")));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 - 143, this.i / 2 + 10, 60, 20, tr.a("MinecraftEdu.EduBuildTools.Set")));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 - 143, this.i / 2 + 50, 60, 20, tr.a("MinecraftEdu.EduBuildTools.Set")));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 + 0, this.i / 2 + 0, 125, 20, tr.a("MinecraftEdu.EduBuildTools.UndoLastFill")));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 + 0, this.i / 2 + 25, 125, 20, tr.a("MinecraftEdu.EduBuildTools.UndoLastPlace")));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 + 0, this.i / 2 + 50, 125, 20, tr.a("MinecraftEdu.EduBuildTools.UndoLastDig")));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 + -170, this.i / 2 + -50, 165, 20, tr.a("MinecraftEdu.EduBuildTools.EnableHorizontalBuildMode")));
		nextButtonIdValue += 1;
		// Buttons 8 and 9 are small unlabeled buttons at x h / 2 - 82, on rows i / 2 + 13 and i /
		// 2 + 53, right beside the place and dig fields at i / 2 + 10 and i / 2 + 50. The loop
		// below gives them a texture region and the reset tooltip.
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 + -82, this.i / 2 + 13, 30, 15, ""));
		nextButtonIdValue += 1;
		this.k.add(new EduGuiButton(nextButtonIdValue, this.h / 2 + -82, this.i / 2 + 53, 30, 15, ""));
		//Reset buttons next to the amount fields.
		for(int i = 8; i <= 9; i++)
		{
			((EduGuiButton)this.k.get(i)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
			((EduGuiButton)this.k.get(i)).setTextureRenderPositions(0, 199);
			((EduGuiButton)this.k.get(i)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.resetButtonValue"), 0xFFFFFF);
		}
		//Guitextfield start
		this.textFieldList.add(0, new EduGuiTextField(this, this.m, this.h / 2 - 170, this.i / 2 + 10, 25, 20, "", tr.a("MinecraftEdu.EduBuildTools.PlaceAmount")));
		// Both fields start from the stored amount strings and accept at most two characters, so
		// typed text can reach 99 before the clamp to 45.
		this.textFieldList.add(1, new EduGuiTextField(this, this.m, this.h / 2 - 170, this.i / 2 + 50, 25, 20, "", tr.a("MinecraftEdu.EduBuildTools.DigAmount")));
		((EduGuiTextField)this.textFieldList.get(0)).helpTextY = -2;
		((EduGuiTextField)this.textFieldList.get(1)).helpTextY = -2;
		((EduGuiTextField)this.textFieldList.get(0)).setText(EduClientSettings.getS().clientBuildSettings.getPlayerBuildPlaceAmount());
		((EduGuiTextField)this.textFieldList.get(1)).setText(EduClientSettings.getS().clientBuildSettings.getPlayerBuildDigAmount());
		((EduGuiTextField)this.textFieldList.get(0)).setMaxStringLength(2);
		((EduGuiTextField)this.textFieldList.get(1)).setMaxStringLength(2);
		//Textures
		((EduGuiButton)this.k.get(0)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)this.k.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)this.k.get(7)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";

		//Alignment of buttons text.
		for(EduGuiButton button : (List<EduGuiButton>)this.k)
		{
			// Every button is left aligned with 20 padding first, then the two Set buttons are
			// switched back to centered, so these two steps must stay in this order.
			button.alignToLeft = true;
			button.leftPadding = 20;
		}
		//Center align buttons text.
		((EduGuiButton)this.k.get(2)).alignToLeft = false;
		((EduGuiButton)this.k.get(3)).alignToLeft = false;
		//Add tooltip texts.
		((EduGuiButton)this.k.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverLongBuilding"), 0xFFFFFF);
		((EduGuiButton)this.k.get(1)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverFill"), 0xFFFFFF);
		((EduGuiButton)this.k.get(2)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverSetPlace"), 0xFFFFFF);
		((EduGuiButton)this.k.get(3)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverSetDig"), 0xFFFFFF);
		((EduGuiButton)this.k.get(4)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastFill"), 0xFFFFFF);
		((EduGuiButton)this.k.get(5)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastPlace"), 0xFFFFFF);
		((EduGuiButton)this.k.get(6)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastDig"), 0xFFFFFF);
		((EduGuiButton)this.k.get(7)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverHorizontalBuildMode"), 0xFFFFFF);

		/*
		 * Disable the first five buttons for edu version 0.
		 */
		if(Version.getEduVersion() == 0)
		{
			// Under version 0 the first five buttons get g = false: long building, fill, both Set
			// buttons and undo fill.
			for(int i = 0; i < 5; i++)
			{
				((EduGuiButton)this.k.get(i)).g = false;
			}
		}
	}

	/**
	 * Flips the stored fill flag and runs /edubuild buildfill through entity.d, with notifyChange
	 * appended as a second word. For example, with fill on and notifyChange true it stores false
	 * and sends "/edubuild buildfill false true".
	 */
	public static void commandToggleFillTool(bdv entity, boolean notifyChange)
	{
		String notifyMessage = " false";
		if(notifyChange)
			notifyMessage = " true";
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled())
		{
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(false);
			entity.d("/edubuild buildfill false"+notifyMessage);
		}
		else
		{
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(true);
			entity.d("/edubuild buildfill true"+notifyMessage);
		}
	}

	/**
	 * Flips the long building flag in the player settings and passes a translated message to
	 * entity.b; the disabled and enabled messages carry different section-sign formatting
	 * prefixes.
	 */
	public static void commandToggleLongBuilding(bfj entity)
	{
		if(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled())
		{
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(false);
			entity.b("\u00a7c"+bp.a().a("MinecraftEdu.EduBuildTools.LongBuildingDisabled"));
		}
		else
		{
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(true);
			entity.b("\u00a72"+bp.a().a("MinecraftEdu.EduBuildTools.LongBuildingEnabled"));
		}
	}

	/**
	 * Both branches zero x, y and z on the entity, set bG to false, send /edubuild
	 * newbuildmodeactivated false and set mc.z.aa to 0. The branches differ in what is saved on
	 * entry and restored on exit, and in the freeMode value sent in the EduPacketRandomClient.
	 */
	public static void commandToggleBuildMode(bdv entity, Minecraft mc)
	{
		EduPacketRandomClient packet = new EduPacketRandomClient();
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
		{
			entity.x = 0;
			entity.y = 0;
			entity.z = 0;
			entity.bG = false;
			entity.d("/edubuild newbuildmodeactivated false");
			// Leaving build mode also turns long building off and sends fill off without
			// notification, undoing what entry switched on.
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(false);
			entity.d("/edubuild buildfill false false");
			entity.b("\u00a7c"+bp.a().a("MinecraftEdu.EduBuildTools.HorizontalBuildDisabled"));

			mc.z.aa = 0;
			// Game type and spectate state are restored from the values saved on entry before
			// build mode is cleared and resetSettings runs.
			if(EduClientSettings.getS().clientBuildSettings.isOriginalCreativeSetting())
				EduClientWrapper.getS().setCurrentGametype(aaj.CREATIVE);
			else
				EduClientWrapper.getS().setCurrentGametype(aaj.EDU);
			//Set original spectate state.
			EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(EduClientSettings.getS().clientBuildSettings.isOriginalSpectateSetting());
			//Set build mode disabled.
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(false);
			EduClientSettings.getS().clientBuildSettings.resetSettings();
			packet.handleFreeFlyModePacket = true;
			packet.freeMode = false;
			entity.sendPacket(packet);
		}
		else
		{
			entity.x = 0;
			entity.y = 0;
			entity.z = 0;
			entity.bG = false;
			entity.d("/edubuild newbuildmodeactivated false");
			entity.b("\u00a72"+bp.a().a("MinecraftEdu.EduBuildTools.HorizontalBuildEnabled"));
			entity.b(bp.a().a("MinecraftEdu.EduBuildTools.BuildModeChatMessage"));
			entity.b(bp.a().a("MinecraftEdu.EduBuildTools.BuildModeChatMessage2"));

			mc.z.aa = 0;
			// Entering build mode starts at build mode 0 and turns long building on.
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(true);
			EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(true);
			//Store original mode(Creative or Edu);
			EduClientSettings.getS().clientBuildSettings.setOriginalCreativeSetting(EduClientWrapper.getS().getCurrentGametype() == aaj.CREATIVE);
			packet.handleFreeFlyModePacket = true;
			packet.freeMode = true;
			entity.sendPacket(packet);
			// The spectate state is saved before it is switched off, for the same reason.
			EduClientSettings.getS().clientBuildSettings.setOriginalSpectateSetting(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());
			EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(false);
			//Needs to be set after the above.
			EduClientWrapper.getS().setCurrentGametype(aaj.CREATIVE);
		}
	}

	/**
	 * Swaps the button's texture path between the enabled and disabled images, and the early
	 * returns leave it alone when it already matches. It is called on every draw, so the look
	 * follows the settings rather than the last click.
	 */
	@Override
	protected void setButtonState(EduGuiButton button, boolean state)
	{
		if(state)
		{
			if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
				return;
			else
				button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
		}
		else
		{
			if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
				return;
			else
				button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		}
	}

	@Override
	protected void a(char typedChar, int keyCode)
	{
		//Ignore the asterisk sent with key code 100.
		if(typedChar == '*' && keyCode == 100)
		{
			return;

		}
		//If the enter button is pressed while one of the texfields are focused.
		if(keyCode == Keyboard.KEY_RETURN && (((EduGuiTextField)this.textFieldList.get(0)).isFocused || ((EduGuiTextField)this.textFieldList.get(1)).isFocused))
		{
			// Enter in a focused amount field applies the value the same way as the Set buttons
			// do. Unparsable text gives 1, and the value is clamped to 1..45 with the field
			// rewritten, so "60" becomes 45 and sends /edubuild place 45. The key is still passed
			// to the field afterwards.
			if(((EduGuiTextField)this.textFieldList.get(0)).isFocused)
			{
				int number = 1;
				try
				{
					number = Integer.parseInt(((EduGuiTextField)this.textFieldList.get(0)).getText().toString());
				}
				catch (Exception e)
				{
					number = 1;
					((EduGuiTextField)this.textFieldList.get(0)).setText(Integer.toString(number));
				}
				if(number < 1)
				{
					number = 1;
					((EduGuiTextField)this.textFieldList.get(0)).setText(Integer.toString(number));
				}
				if(number > 45)
				{
					number = 45;
					((EduGuiTextField)this.textFieldList.get(0)).setText(Integer.toString(number));
				}
				EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount(Integer.toString(number));
				String cmdStart = "/edubuild place ";
				this.g.g.d(cmdStart + Integer.toString(number));
			}
			else if(((EduGuiTextField)this.textFieldList.get(1)).isFocused)
			{
				// The dig field goes through the same clamp: "0" becomes 1, the stored dig amount
				// becomes "1", and /edubuild digamount 1 is sent.
				int number = 1;
				try
				{
					number = Integer.parseInt(((EduGuiTextField)this.textFieldList.get(1)).getText().toString());
				}
				catch (Exception e)
				{
					number = 1;
					((EduGuiTextField)this.textFieldList.get(1)).setText(Integer.toString(number));
				}
				if(number < 1)
				{
					number = 1;
					((EduGuiTextField)this.textFieldList.get(1)).setText(Integer.toString(number));
				}
				if(number > 45)
				{
					number = 45;
					((EduGuiTextField)this.textFieldList.get(1)).setText(Integer.toString(number));
				}
				EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount(Integer.toString(number));
				String cmdStart = "/edubuild digamount ";
				this.g.g.d(cmdStart + Integer.toString(number));
			}
		}
		// Keys go to the focused field; only when neither field is focused does the build tools
		// keybind close the GUI, so typing that key into a field only adds text.
		boolean textfieldselected = false;
		for(int index = 0; index < this.textFieldList.size(); index++)
		{
			if(((EduGuiTextField)this.textFieldList.get(index)).isFocused)
			{
				((EduGuiTextField)this.textFieldList.get(index)).textboxKeyTyped(typedChar, keyCode);
				textfieldselected = true;
			}
		}
		if(textfieldselected == false)
		{
			if (keyCode == this.g.z.keyBindEduGuiBuildTools.d)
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
		// super.a handles button clicks first, then each amount field receives the click.
		super.a(mouseX, mouseY, mouseButton);
		for (int index = 0; index < this.textFieldList.size(); index++)
		{
			((EduGuiTextField)this.textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	public void c()
	{
		// Advances the cursor counter of both amount fields.
		for(int i = 0; i < this.textFieldList.size(); i++)
		{
			((EduGuiTextField)this.textFieldList.get(i)).updateCursorCounter();
		}
	}


	/**
	 * After super.a draws, the toggle buttons 0, 1 and 7 take their textures from the current
	 * settings, and the tooltip is drawn last so it sits on top.
	 */
	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {

		super.a(mouseX, mouseY, partialTicks);

		//Is the Build Land longbuilding mode enabled?
		if(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled())
		{
			this.setButtonState((EduGuiButton) this.k.get(0), true);
		}
		else
		{
			this.setButtonState((EduGuiButton) this.k.get(0), false);
		}

		//Is the Build Land fill mode enabled?
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled())
		{
			this.setButtonState((EduGuiButton) this.k.get(1), true);
		}
		else
		{
			this.setButtonState((EduGuiButton)this.k.get(1), false);
		}

		//Is the Horizontal build mode enabled?
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
		{
			this.setButtonState((EduGuiButton)this.k.get(7), true);
		}
		else
		{
			this.setButtonState((EduGuiButton)this.k.get(7), false);
		}

		EduToolTip.renderToolTipAndClear(this);
	}


	@Override
	protected void a(awg guibutton)
	{
		if(guibutton == null)
		{
			System.out.println("null");
			return;
		}

		//Set player long build
		if(guibutton.f == 0)
		{
			EduAdminGuiBuildTools.commandToggleLongBuilding(this.g.g);
		}

		//Set long build Fill state to enabled or not.
		if(guibutton.f == 1)
		{
			EduAdminGuiBuildTools.commandToggleFillTool(g.g, true);
		}

		if(guibutton.f == 2)//Set the amount of objects to place when clicking.
		{
			// Set place parses and clamps as Enter does: "ab" fails to parse, so the field and the
			// stored amount become "1" and /edubuild place 1 is sent.
			int number = 1;
			try
			{
				number = Integer.parseInt(((EduGuiTextField)this.textFieldList.get(0)).getText().toString());
			}
			catch (Exception e)
			{
				number = 1;
				//Default.
				((EduGuiTextField)this.textFieldList.get(0)).setText(Integer.toString(number));
			}
			if(number < 1)
			{
				number = 1;
				((EduGuiTextField)this.textFieldList.get(0)).setText(Integer.toString(number));
			}
			if(number > 45)
			{
				number = 45;
				((EduGuiTextField)this.textFieldList.get(0)).setText(Integer.toString(number));
			}
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount(Integer.toString(number));
			String cmdStart = "/edubuild place ";
			this.g.g.d(cmdStart + Integer.toString(number));
		}

		if(guibutton.f == 3)//Set the amount of objects to remove when clicking.
		{
			// Set dig mirrors the place branch with field 1 and the digamount command; "-3" parses
			// but is raised to 1.
			int number = 1;
			try
			{
				number = Integer.parseInt(((EduGuiTextField)this.textFieldList.get(1)).getText().toString());
			}
			catch (Exception e)
			{
				number = 1;
				//Default.
				((EduGuiTextField)this.textFieldList.get(1)).setText(Integer.toString(number));
			}
			if(number < 1)
			{
				number = 1;
				((EduGuiTextField)this.textFieldList.get(1)).setText(Integer.toString(number));
			}
			if(number > 45)
			{
				number = 45;
				((EduGuiTextField)this.textFieldList.get(1)).setText(Integer.toString(number));
			}
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount(Integer.toString(number));
			String cmdStart = "/edubuild digamount ";
			this.g.g.d(cmdStart + Integer.toString(number));
		}

		// The undo buttons only send commands and change no local setting.
		if (guibutton.f == 4)//Undo Last Fill.
		{
			this.g.g.d("/edubuild undofill");
		}

		if (guibutton.f == 5)//Undo Last Place.
		{
			this.g.g.d("/edubuild undoplace");
		}

		if (guibutton.f == 6)//Undo Last Dig.
		{
			this.g.g.d("/edubuild undodig");
		}

		//Horzontal build mode.
		if(guibutton.f == 7)
		{
			// Passes g.g as the player and g itself as the Minecraft argument.
			EduAdminGuiBuildTools.commandToggleBuildMode(this.g.g, this.g);
		}

		if (guibutton.f == 8)//Set the amount of objects to place to 1 when clicking.
		{
			((EduGuiTextField)this.textFieldList.get(0)).setText("1");
			//Update setting.
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount("1");
			//Set to 1.
			String cmdStart = "/edubuild place ";
			// Reset writes "1" to the field, to the stored setting and to the command directly,
			// with no parse or clamp.
			this.g.g.d(cmdStart + "1");
		}

		if (guibutton.f == 9)//Set the amount of objects to remove to 1 when clicking.
		{
			((EduGuiTextField)this.textFieldList.get(1)).setText("1");
			//Update setting.
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount("1");
			//Set to 1.
			String cmdStart = "/edubuild digamount ";
			this.g.g.d(cmdStart + "1");
		}
	}
}
