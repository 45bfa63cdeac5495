/*
 * Shows four toggles for settings held in EduClientSettings' clientSettingsFile, plus a close
 * button with f 300. A_ creates every toggle with the disabled texture. Each draw reads the four
 * settings and calls setButtonState, so the textures follow the saved values. A click flips the
 * matching setting in a(awg), and later frames show the change.
 */
package veltavel.client;

import java.util.List;

import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduSettingsGuiGeneral extends EduSettingsGuiAbstract
{
	public EduSettingsGuiGeneral(axr parentScreen, avy gameSettings)
	{
		parentGuiScreen = parentScreen;
		this.gameSettings = gameSettings;
	}

	public void A_()
	{
		buttonList.clear();

		buttonList.add(new EduGuiButton(0, h / 2 - 100, i / 2 - 70, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.VisualFill")));
		buttonList.add(new EduGuiButton(1, h / 2 - 100, i / 2 - 45, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.AdvancedBuildMode")));
		buttonList.add(new EduGuiButton(2, h / 2 - 100, i / 2 - 20, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.AllowServerTexturepacks")));
		buttonList.add(new EduGuiButton(3, h / 2 - 100, i / 2 + 5, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.EnableToolTips")));
		
		// Only the four toggles get left alignment, because the close button is added after the
		// loop.
		for (EduGuiButton button : ((List<EduGuiButton>) buttonList))
		{
			button.alignToLeft = true;
			button.leftPadding = 20;
		}

		// a(awg) matches buttons by f, but the hover text and drawing code address them by list
		// position. Indices 0-3 must therefore stay these toggles in this order.
		buttonList.add(new EduGuiButton(300, h / 2 - 100, i / 2 + 90, bp.a().a("MinecraftEdu.EduSettingsGui.Close")));
		
		((EduGuiButton)buttonList.get(0)).setHoveringText(h / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.HoverVisualFill"), 0xFFFFFF);
		((EduGuiButton)buttonList.get(1)).setHoveringText(h / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.HoverAdvancedBuildMode"), 0xFFFFFF);
		((EduGuiButton)buttonList.get(2)).setHoveringText(h / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.AllowServerTexturepacksHover"), 0xFFFFFF);
		((EduGuiButton)buttonList.get(3)).setHoveringText(h / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.HoverToolTips"), 0xFFFFFF);
		
		
		((EduGuiButton)buttonList.get(0)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)buttonList.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)buttonList.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)buttonList.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
	}

	protected void a(int x, int y, int mouseButton)
	{
		// There is no mouseButton check and no super call, so any mouse button fires the handlers
		// of every hit button.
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

	protected void a(awg guibutton)
	{
		// Each toggle writes back the negation of the value it reads.
		if (guibutton.f == 0)
		{
			if (EduClientSettings.getS().clientSettingsFile.getVisualFillEnabled())
			{
				EduClientSettings.getS().clientSettingsFile.setVisualFillEnabled(false);
			}
			else
			{
				EduClientSettings.getS().clientSettingsFile.setVisualFillEnabled(true);
			}
		}
		else if (guibutton.f == 1)
		{
			if (EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled())
			{
				// Turning advanced build mode off also moves the current build mode from 1 to 0,
				// so mode 1 does not stay selected once the option is off.
				EduClientSettings.getS().clientSettingsFile.setAdvancedBuildModeEnabled(false);
				
				if(EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1)
				{
					EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);	
				}
			}
			else
			{
				EduClientSettings.getS().clientSettingsFile.setAdvancedBuildModeEnabled(true);
			}
		}
		else if (guibutton.f == 2)
		{
			if (EduClientSettings.getS().clientSettingsFile.getAllowServerTexturepacks())
			{
				EduClientSettings.getS().clientSettingsFile.setAllowServerTexturepacks(false);
			}
			else
			{
				EduClientSettings.getS().clientSettingsFile.setAllowServerTexturepacks(true);
			}
		}
		else if (guibutton.f == 3)
		{
			if (EduClientSettings.getS().clientSettingsFile.getTooltipsEnabled())
			{
				EduClientSettings.getS().clientSettingsFile.setTooltipsEnabled(false);
			}
			else
			{
				EduClientSettings.getS().clientSettingsFile.setTooltipsEnabled(true);
			}
		}
		else if (guibutton.f == 300)
		{
			g.a(parentGuiScreen);
		}

	}

	public void a(int x, int y, float partialTicks)
	{
		bp stringtranslate = bp.a();
		e();
		String title = stringtranslate.a("MinecraftEdu.EduSettingsGuiGeneral.Title");
		a(m, title, h / 2, i / 2 - 92, 0xffffff);
		// Buttons are drawn before setButtonState runs below, so a toggled texture first shows on
		// the following frame.
		super.a(x, y, partialTicks);

		for (int i1 = 0; i1 < buttonList.size(); i1++)
		{
			EduGuiButton guibutton = (EduGuiButton) buttonList.get(i1);
			guibutton.a(g, x, y);
		}
		
		if(EduClientSettings.getS().clientSettingsFile.getVisualFillEnabled())
		{
			this.setButtonState((EduGuiButton) buttonList.get(0), true);
		}
		else
		{
			this.setButtonState((EduGuiButton) buttonList.get(0), false);
		}
		if(EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled())
		{
			this.setButtonState((EduGuiButton)buttonList.get(1), true);
		}
		else
		{
			this.setButtonState((EduGuiButton)buttonList.get(1), false);
		}

		if(EduClientSettings.getS().clientSettingsFile.getAllowServerTexturepacks())
		{
			this.setButtonState((EduGuiButton)buttonList.get(2), true);
		}
		else
		{
			this.setButtonState((EduGuiButton)buttonList.get(2), false);
		}
		
		if(EduClientSettings.getS().clientSettingsFile.getTooltipsEnabled())
		{
			this.setButtonState((EduGuiButton)buttonList.get(3), true);
		}
		else
		{
			this.setButtonState((EduGuiButton)buttonList.get(3), false);
		}
		
		// Called last, after the buttons and texture updates.
		EduToolTip.renderToolTipAndClear(this);
	}

	
}
