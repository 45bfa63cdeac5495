/*
 * Draws a fixed-size panel for the student menu and routes mouse and key input to tab buttons, a
 * close button and a list of action buttons. setWorldAndResolution drives setup: it stores the
 * client, font renderer and size, clears buttonList, lets a subclass fill it in initGui, then
 * initTabs builds the close button and empties tabList. drawScreen and mouseClicked use the close
 * button, so setWorldAndResolution must run before either. Subclasses supply initGui,
 * actionPerformed and actionPerformedTab, and the selected tab is found by matching currentTabName
 * against tab captions.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bap;
import unnamed.bp;

public class EduStudentGui extends axr {
	private int updateCounter;

	protected List tabList = new ArrayList();
	protected String currentTabName = "General";

	protected List buttonList = new ArrayList();
	bp translator = bp.a();

	public EduStudentGui()
	{
		updateCounter = 0;
	}

	private EduGuiButton buttonCloseGUI;

	public void initTabs()
	{
		EduClientSettings.getS().eduGuiVisible = true;
		// Placed at a fixed offset from the screen centre, so it has to be rebuilt whenever width
		// or height change; setWorldAndResolution does that through this method.
		buttonCloseGUI = new EduGuiButton(0, h / 2 + 154, i / 2 - 100, 20, 20, "");
		buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
		buttonCloseGUI.setTextureRenderPositions(20, -20);
		buttonCloseGUI.isSelected = false;

		// Emptied after initGui has already run, so any tabs a subclass adds in initGui are
		// discarded here.
		tabList.clear();

	}

	protected void a(int mouseX, int mouseY, int button)
	{
		// Only button 0 is handled; clicks with any other mouse button do nothing.
		if(button == 0)
		{

			// Tabs are checked first and the first hit returns, so a tab wins over anything
			// beneath it and at most one tab fires per click.
			for(int l = 0; l < tabList.size(); l++)
			{
				awg guibutton = (awg)tabList.get(l);

				if(guibutton.c(g, mouseX, mouseY))
				{
					a_2 = guibutton;


					g.B.a("random.click", 1.0F, 1.0F);

					actionPerformedTab(guibutton);
					return;
				}
			}

			if(buttonCloseGUI.c(g, mouseX, mouseY))
			{
				a_2 = buttonCloseGUI;


				g.B.a("random.click", 1.0F, 1.0F);

				closeEduGui(g);

				return;
			}

			// Unlike the loops above, this one does not return, so every action button under the
			// cursor fires, in list order.
			for(int l = 0; l < buttonList.size(); l++)
			{
				EduGuiButton guibutton = (EduGuiButton)buttonList.get(l);

				if(guibutton.c(g, mouseX, mouseY))
				{
					a_2 = guibutton;

					g.B.a("random.click", 1.0F, 1.0F);


					a(guibutton);
				}
			}
		}
	}

	public void setTabSelected()
	{
		// Exactly the tabs whose caption equals currentTabName are marked selected and all others
		// are cleared; every tabList entry must be an EduGuiTabButton or the cast throws.
		for(int i = 0; i < tabList.size(); i++)
			if(currentTabName.equals(((EduGuiTabButton)tabList.get(i)).e))
				((EduGuiTabButton)tabList.get(i)).selected = true;
			else
				((EduGuiTabButton)tabList.get(i)).selected = false;

	}

	public void a(Minecraft minecraft, int width, int height)
	{
		n = new bap(minecraft);
		g = minecraft;
		m = minecraft.q;
		this.h = width;
		this.i = height;

		// Cleared before initGui so that re-initialising on a resize does not stack duplicate
		// buttons.
		buttonList.clear();

		A_();

		initTabs();

	}

	protected void a(char typedChar, int keyCode)
	{

		//Handle the ability to close the UI
		if (keyCode == Keyboard.KEY_M)
		{
			closeEduGui(g);
			return;
		}

		EduClientFunctions.handleEduBindKeyPresses(g, keyCode, false);

		// Bind-key handling runs before this check, so Escape also reaches it; the screen is then
		// hidden, the visibility flag cleared and focus handed back to the game.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			EduClientSettings.getS().eduGuiVisible = false;
			g.a(null);
			g.h();
		}
	}

	protected void actionPerformedTab(awg guibutton)
	{
	}

	public void c()
	{
		super.c();
		updateCounter++;
	}

	public void  a(int mouseX, int mouseY, float partialTicks)
	{


		drawGuiBackground(2);

		int buttonIndex = 0;
		for (buttonIndex = 0; buttonIndex < buttonList.size(); buttonIndex++)
		{
			awg guibutton = (awg)buttonList.get(buttonIndex);
			guibutton.a(g, mouseX, mouseY);
		}


		buttonCloseGUI.a(g, mouseX, mouseY);
		// The icon is drawn after the close button, at an offset of 1 and 3 pixels from its
		// corner, so it sits on top of it.
		EduIconFactory.init(g, this);
		EduIconFactory.renderIcon(13, h / 2 + 155, i / 2 - 97);
	}

	protected void drawGuiBackground(float partialTicks)
	{
		int xSize = 255;
		int ySize = 166;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		g.p.b("/gui/EduStudentMenu.png");

		// Example: a width of 400 gives x = 72, so the strips start at 22, 72 and 122 and together
		// span 350 pixels, wider than the 255-pixel texture; the second and third strips start 5
		// pixels into the texture.
		int x = (h - xSize) / 2;
		int y = (i - ySize) / 2;
		b(x - 50, y, 0, 0, 255, ySize);
		b(x, y, 5, 0, 255, ySize);
		b(x + 50, y, 5, 0, 250, ySize);


	}

	@Override
	public boolean f()
	{
		// Returning false keeps the game running while the menu is open.
		return false;
	}


}
