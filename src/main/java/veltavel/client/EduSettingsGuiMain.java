/*
 * Top-level settings menu. Three buttons open a new general, menu key binding or command key
 * binding screen, each given this screen as parent and the shared gameSettings. The close button
 * (f 300) passes parentGuiScreen to g.a.
 */
package veltavel.client;

import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduSettingsGuiMain extends EduSettingsGuiAbstract
{
	public EduSettingsGuiMain(axr parentScreen, avy gameSettings)
	{
		parentGuiScreen = parentScreen;
		this.gameSettings = gameSettings;
	}

	public void A_()
	{
		buttonList.clear();

		// Rows are 25 apart starting at i / 2 - 70, and the close entry sits lower at i / 2 + 90.
		buttonList.add(new EduGuiButton(0, h / 2 - 100, i / 2 - 70, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiMain.GeneralSettings")));
		buttonList.add(new EduGuiButton(1, h / 2 - 100, i / 2 - 45, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiMain.KeyBindings")));
		buttonList.add(new EduGuiButton(2, h / 2 - 100, i / 2 - 20, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiMain.KeyBindingsCommands")));

		buttonList.add(new EduGuiButton(300, h / 2 - 100, i / 2 + 90, bp.a().a("MinecraftEdu.EduSettingsGui.Close")));
	}

	protected void a(awg guibutton)
	{
		if (guibutton.f == 0)
		{
			// A new screen object is built on every click, so nothing carries over from an earlier
			// visit except what gameSettings holds.
			g.a(new EduSettingsGuiGeneral(this, gameSettings));
		}
		else if (guibutton.f == 1)
		{
			g.a(new EduSettingsGuiMenuKeyBindings(this, gameSettings));
		}	
		else if (guibutton.f == 2)
		{
			g.a(new EduSettingsGuiCommandKeyBindings(this, gameSettings));
		}
		else if (guibutton.f == 300)
		{
			g.a(parentGuiScreen);
		}
	}

	protected void a(int x, int y, int mouseButton)
	{
		// Only the left mouse button (mouseButton 0) presses; every hit button gets the click sound
		// and an a(awg) call.
		if (mouseButton != 0)
			return;
		for (int i1 = 0; i1 < buttonList.size(); i1++)
		{
			awg guibutton = (awg) buttonList.get(i1);

			if (guibutton.c(g, x, y))
			{
				a_2 = guibutton;
				g.B.a("random.click", 1.0F, 1.0F);
				a(guibutton);
			}
		}
	}

	public void c()
	{
	}

	public void a(int x, int y, float partialTicks)
	{
		bp stringtranslate = bp.a();
		e();
		String title = stringtranslate.a("MinecraftEdu.EduSettingsGuiMain.Title");
		a(m, title, h / 2, i / 2 - 92, 0xffffff);
		super.a(x, y, partialTicks);

		for (int i1 = 0; i1 < buttonList.size(); i1++)
		{
			EduGuiButton guibutton = (EduGuiButton) buttonList.get(i1);
			guibutton.a(g, x, y);
		}
	}
}
