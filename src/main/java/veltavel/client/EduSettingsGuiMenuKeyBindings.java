/*
 * Lets the user rebind the entries of options.eduMenuKeyBindings. A_ adds one axy per binding to k
 * in binding order, so k.get(j) belongs to binding j, then a close entry with f 200. A click on a
 * binding puts its f into buttonId. The next key or mouse press is written through
 * setEduGuiKeyBinding, after which buttonId is -1 again. Every draw rebuilds all binding labels,
 * marking the waiting one and any that conflict.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.ava;
import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.axy;
import unnamed.bp;

public class EduSettingsGuiMenuKeyBindings extends axr
{
	private axr parentScreen;
	protected String screenTitle;

	/** Reference to the GameSettings object. */
	private avy options;

	/** The ID of the button that has been pressed. */
	private int buttonId;

	private boolean drawKeyInUseWarning = false;
	
	public EduSettingsGuiMenuKeyBindings(axr parent, avy gameSettings)
	{
		screenTitle = "Controls";
		buttonId = -1;
		parentScreen = parent;
		options = gameSettings;
	}

	private int leftColumnX()
	{
		// Gives the x of the left column; the second column is 160 further right.
		return h / 2 - 155;
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * GuiScreen.actionPerformed(GuiButton).
	 */
	protected void a(awg button)
	{
		// Labels are reset before marking, so only the newly clicked binding shows the "> <"
		// brackets.
		for (int i = 0; i < options.eduMenuKeyBindings.length; i++)
		{
			((awg)k.get(i)).e = options.getEduGuiOptionDisplayString(i);
		}

		if (button.f == 200)
		{
			g.a(parentScreen);
		}
		else
		{
			buttonId = button.f;
			button.e = "> " + options.getEduGuiOptionDisplayString(button.f) + " <";
		}
	}

	/**
	 * Called when the mouse is clicked.
	 */
	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		if (buttonId >= 0)
		{
			// Mouse buttons are stored as mouseButton - 100, for example -100 for button 0. Clashes
			// from a mouse press raise no warning; a binding that the setter takes clears it.
			if (options.setEduGuiKeyBinding(buttonId, -100 + mouseButton))
				drawKeyInUseWarning = false;
			((awg)this.k.get(buttonId)).e = options.getEduGuiOptionDisplayString(buttonId);
			buttonId = -1;
			ava.b();
		}
		else
		{
			super.a(mouseX, mouseY, mouseButton);
		}
	}

	/**
	 * Fired when a key is typed. This is the equivalent of
	 * KeyListener.keyTyped(KeyEvent e).
	 */
	protected void a(char typedChar, int keyCode)
	{
		if (buttonId >= 0)
		{
			// Storing 0 for Escape matches the pressEscToUnbind hint.
			if (keyCode == Keyboard.KEY_ESCAPE)
			{
				keyCode = 0;
			}

			// When the setter refuses the key, buttonId is kept, so the same binding waits for
			// another key and the warning stays on.
			if(!options.setEduGuiKeyBinding(buttonId, keyCode))
			{
				drawKeyInUseWarning = true;
				return;
			}
			
			drawKeyInUseWarning = false;
			
			((awg)this.k.get(buttonId)).e = options.getEduGuiOptionDisplayString(buttonId);
			buttonId = -1;
			ava.b();
		}
		else
		{
			super.a(typedChar, keyCode);
		}
	}
	
	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	public void A_()
	{
		bp stringtranslate = bp.a();
		int leftX = leftColumnX();

		for (int j = 0; j < options.eduMenuKeyBindings.length; j++)
		{
			// Column is j % 2 and row is j >> 1. For example, binding 4 sits in the left column at
			// i / 6 + 48.
			k.add(new axy(j, leftX + (j % 2) * 160, this.i / 6 + 24 * (j >> 1), 70, 20, options
					.getEduGuiOptionDisplayString(j)));
		}

		k.add(new awg(200, h / 2 - 100, this.i / 2 + 90, stringtranslate
				.a("MinecraftEdu.EduSettingsGui.Close")));
		screenTitle = stringtranslate.a("EduSettingsGuiMenuKeyBindings.title");
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		e();
		a(m, screenTitle, h / 2, 7, 0xffffff);
		a(m, bp.a().a("MinecraftEdu.EduSettingsGui.pressEscToUnbind"), h / 2, 22, 0xbebebe);
		
		if(drawKeyInUseWarning)
		{
			// This warning is drawn at y 160.
			a(m, bp.a().a("MinecraftEdu.EduSettingsGui.KeyAlreadyInUse"), h / 2, 160, 0xff0000);	
		}
		
		int leftX = leftColumnX();

		for (int j = 0; j < options.eduMenuKeyBindings.length; j++)
		{
			boolean conflicting = false;

			// Compares the binding's d value with every other binding's on each frame and flags
			// any match.
			for (int k = 0; k < options.eduMenuKeyBindings.length; k++)
			{
				if (k == j)
				{
					continue;
				}

				if (options.eduMenuKeyBindings[j].d == options.eduMenuKeyBindings[k].d)
				{
					conflicting = true;
				}
			}

			// While waiting, this overwrites the "> name <" label from the click with the ???
			// form.
			if (buttonId == j)
			{
				((awg)k.get(j)).e = "\247f> \247e??? \247f<";
			}
			else if (conflicting)
			{
				((awg)k.get(j)).e = "\247c" + options.getEduGuiOptionDisplayString(j);
			}
			else
			{
				((awg)k.get(j)).e = options.getEduGuiOptionDisplayString(j);
			}

			// The description starts 6 past the 70-wide button, at column x + 76, and 7 below the
			// row top.
			b(m, options.getEduGuiKeyBindingDescription(j), leftX + (j % 2) * 160 + 70 + 6,
					this.i / 6 + 24 * (j >> 1) + 7, -1);
		}

		super.a(mouseX, mouseY, partialTicks);
	}
}
