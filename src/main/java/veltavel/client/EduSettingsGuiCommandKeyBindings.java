/*
 * Lets the user rebind the entries of options.eduCommandKeyBindings. A_ adds one axy per binding
 * to k, in binding order so that k.get(j) belongs to binding j, then a close entry with f 200.
 * Clicking a binding stores its f in buttonId. The next key or mouse press goes through
 * setEduCommandKeyBinding and resets buttonId to -1. Each draw rebuilds every binding label from
 * the current state.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.ava;
import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.axy;
import unnamed.bp;

public class EduSettingsGuiCommandKeyBindings extends axr
{
	private axr parentScreen;
	protected String screenTitle;

	/** Reference to the GameSettings object. */
	private avy options;

	/** The ID of the button that has been pressed. */
	private int buttonId;
	
	private boolean drawKeyInUseWarning = false;

	public EduSettingsGuiCommandKeyBindings(axr parent, avy gameSettings)
	{
		screenTitle = "Controls";
		buttonId = -1;
		parentScreen = parent;
		options = gameSettings;
	}

	private int leftColumnX()
	{
		// Gives the x of the left column; the right column adds 160.
		return h / 2 - 155;
	}

	/**
	 * Fired when a control is clicked. This is the equivalent of
	 * GuiScreen.actionPerformed(GuiButton).
	 */
	protected void a(awg button)
	{
		// All binding labels are restored first, so a label marked by an earlier click loses its
		// brackets before the new one is marked.
		for (int i = 0; i < options.eduCommandKeyBindings.length; i++)
		{
			((awg)k.get(i)).e = options.getEduCommandOptionDisplayString(i);
		}

		if (button.f == 200)
		{
			g.a(parentScreen);
		}
		else
		{
			buttonId = button.f;
			button.e = "> " + options.getEduCommandOptionDisplayString(button.f) + " <";
		}
	}

	/**
	 * Called when the mouse is clicked.
	 */
	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		if (buttonId >= 0)
		{
			// A mouse button is stored as mouseButton - 100, so 0 gives -100 and 1 gives -99. This
			// path never shows the warning; a binding that the setter takes clears it.
			if (options.setEduCommandKeyBinding(buttonId, -100 + mouseButton))
				drawKeyInUseWarning = false;
			((awg)this.k.get(buttonId)).e = options.getEduCommandOptionDisplayString(buttonId);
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
			// Escape is stored as 0, which matches the pressEscToUnbind hint.
			if (keyCode == Keyboard.KEY_ESCAPE)
			{
				keyCode = 0;
			}

			// On a refused key buttonId stays set, so the binding keeps waiting for another key
			// while the warning shows.
			if(!options.setEduCommandKeyBinding(buttonId, keyCode))
			{
				drawKeyInUseWarning = true;
				return;
			}
			
			drawKeyInUseWarning = false;
			
			((awg)this.k.get(buttonId)).e = options.getEduCommandOptionDisplayString(buttonId);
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

		for (int j = 0; j < options.eduCommandKeyBindings.length; j++)
		{
			// j % 2 picks the column and j >> 1 the row. For example, binding 3 lands at x + 160,
			// i / 6 + 24.
			k.add(new axy(j, leftX + (j % 2) * 160, this.i / 6 + 24 * (j >> 1), 70, 20, options
			.getEduCommandOptionDisplayString(j)));
		}

		k.add(new awg(200, h / 2 - 100, this.i / 2 + 90, stringtranslate
				.a("MinecraftEdu.EduSettingsGui.Close")));
		screenTitle = stringtranslate.a("EduSettingsGuiCommandKeyBindings.title");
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
			a(m, bp.a().a("MinecraftEdu.EduSettingsGui.KeyAlreadyInUse"), h / 2, 150, 0xff0000);	
		}
			
		int leftX = leftColumnX();

		for (int j = 0; j < options.eduCommandKeyBindings.length; j++)
		{
			boolean conflicting = false;

			// A binding is flagged when any other binding has the same d value. Every pair is
			// compared on every frame.
			for (int k = 0; k < options.eduCommandKeyBindings.length; k++)
			{
				if (k == j)
				{
					continue;
				}

				if (options.eduCommandKeyBindings[j].d == options.eduCommandKeyBindings[k].d)
				{
					conflicting = true;
				}
			}

			// While waiting, this replaces the "> name <" text set by the click with the ??? form.
			if (buttonId == j)
			{
				((awg)k.get(j)).e = "\247f> \247e??? \247f<";
			}
			else if (conflicting)
			{
				((awg)k.get(j)).e = "\247c" + options.getEduCommandOptionDisplayString(j);
			}
			else
			{
				((awg)k.get(j)).e = options.getEduCommandOptionDisplayString(j);
			}

			// The description starts 76 right of the 70-wide button's left edge (6 past its end)
			// and 7 below its top.
			b(m, options.getEduCommandKeyBindingDescription(j), leftX + (j % 2) * 160 + 70 + 6,
					this.i / 6 + 24 * (j >> 1) + 7, -1);
		}

		super.a(mouseX, mouseY, partialTicks);
	}
}
