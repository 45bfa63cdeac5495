/*
 * Base teacher-menu screen that draws a wide panel, a close button, a row of icon tabs built only
 * when isAdmin, the text fields in textFieldList and the buttons in k. Opening or resizing goes
 * through a(Minecraft, int, int), which resets the screen fields, empties k, calls A_ and then
 * initTabs. A left click on a tab replaces the screen with the one chosen by that tab's id.
 * Closing by key clears eduGuiVisible, which initTabs sets. currentTabName picks the highlighted
 * tab and completes the title.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bap;
import unnamed.bgd;
import unnamed.bp;

public class EduAdminGui extends axr {

	protected List tabList = new ArrayList();
	protected String currentTabName = "";
	/**
	 * Buttons whose clicks are forwarded to a(guibutton); the list is emptied on every
	 * a(Minecraft, int, int) before A_ runs.
	 */
	protected List k = new ArrayList();
	protected bp tr = bp.a();
	private EduGuiButton buttonCloseGUI;
	private List nextPrevButtons = new ArrayList();
	/**
	 * Tabs per group for next/prev paging; with eight tabs, 8 / 3 = 2, so the highest group
	 * reached is 3.
	 */
	private static final int maxGroupTabs = 3;
	protected List textFieldList = new ArrayList();

	public void initTabs() {
		EduClientSettings.getS().eduGuiVisible = true;
		buttonCloseGUI = new EduGuiButton(0, h / 2 + 154, i / 2 - 100, 21, 20, "");
		buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
		buttonCloseGUI.setTextureRenderPositions(20, -20);
		buttonCloseGUI.isSelected = false; 

		tabList.clear();
		nextPrevButtons.clear();
		nextPrevButtons.add(new EduGuiButton(0, h / 2 - 197, i / 2 - 75, 20,
				20, tr.a("")));
		nextPrevButtons.add(new EduGuiButton(1, h / 2 + 173, i / 2 - 76, 20,
				20, tr.a("")));

		int bSize = 110;
		int nextButtonX = h / 2 - 171;
		int buttonY = i / 2 - 76;

		if (EduClientSettings.getS().isAdmin) {
			// The x positions built here are replaced in updateTabVisibility from each tab's id,
			// so these step values hold only until then. Ids are not in list order (Give is 5,
			// Assignment 4), and both placement and actionPerformedTab go by id.
			tabList.add(new EduGuiTabButton(0, nextButtonX, buttonY, bSize, 20,
					tr.a("MinecraftEdu.EduAdminGui.UserSettings"))); //Client Settings
			tabList.add(new EduGuiTabButton(1, nextButtonX += 113, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGui.World"))); //World Properties
			tabList.add(new EduGuiTabButton(2, nextButtonX += 113, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGui.General"))); //General Options
			tabList.add(new EduGuiTabButton(3, nextButtonX += 62, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGui.PlayerManagement"))); //Player Management
			tabList.add(new EduGuiTabButton(5, nextButtonX += 62, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGui.Give")));//Give
			tabList.add(new EduGuiTabButton(4, nextButtonX+= 62, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGuiAssignment.Assignment"))); //Assignment
			tabList.add(new EduGuiTabButton(6, nextButtonX += 62, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGui.Teleports")));//Teleports
			tabList.add(new EduGuiTabButton(7, nextButtonX += 62, buttonY, bSize,
					20, tr.a("MinecraftEdu.EduAdminGui.BuildMenu")));//BuildTools
		}

		for (EduGuiTabButton button : (List<EduGuiTabButton>) tabList) {
			button.alignToLeft=true;
			button.leftPadding=24;
		}
		updateTabVisibility();
		setTabSelected();

	}

	private void updateTabHoverTexts() {
		for (EduGuiTabButton button : (List<EduGuiTabButton>) tabList) {
			button.setHoveringText(h / 2, i / 2 - 95, button.e, 16777215);
		}
	}

	private void updateNextPrevButtonStates() {
		// Sets h to false on prev for group 1 or below, and on next once the group exceeds
		// tabList.size() / maxGroupTabs, e.g. group 3 with eight tabs.
		if (EduClientSettings.getS().currentAdminMenuGroup <= 1) {
			((EduGuiButton) nextPrevButtons.get(0)).h = false;
		} else {
			((EduGuiButton) nextPrevButtons.get(0)).h = true;
		}

		if (EduClientSettings.getS().currentAdminMenuGroup > tabList.size()
				/ maxGroupTabs) {
			((EduGuiButton) nextPrevButtons.get(1)).h = false;
		} else {
			((EduGuiButton) nextPrevButtons.get(1)).h = true;
		}
	}

	/**
	 * currentAdminMenuGroup is not read here. Every tab gets h true, hidden text and width 22, and
	 * both next/prev buttons get h false, so all tabs are laid out in one row.
	 */
	private void updateTabVisibility() {
		for (EduGuiTabButton tabButton : (List<EduGuiTabButton>) tabList) {

			tabButton.h = true;
			tabButton.renderText = false;
			// x = h/2 + 25·(id+1) − 133, so id 0 lands at h/2 − 108 and id 7 at h/2 + 67. This
			// leaves 3 pixels between 22-wide tabs, and the admin icons in the render method sit 3
			// pixels right of each slot.
			tabButton.c = h / 2 - ((tabButton.f + 1) * -25) - 133;
			tabButton.setWidth(22);
		}

		((EduGuiButton) nextPrevButtons.get(0)).h = false;
		((EduGuiButton) nextPrevButtons.get(1)).h = false;
		updateTabHoverTexts();
	}

	private void actionPerformedTabGroupChanged(awg button) {
		// From group 1 or 2, prev always lands on 1. From above the last group, next clamps to
		// tabList.size() / maxGroupTabs + 1, which is 3 for eight tabs. Other cases step by one;
		// for example, prev from group 3 gives 2.
		if (EduClientSettings.getS().currentAdminMenuGroup == 2
				|| EduClientSettings.getS().currentAdminMenuGroup == 1) {
			if (button.f == 0) {
			EduClientSettings.getS().currentAdminMenuGroup = 1;
			updateTabVisibility();
			return;
			}
		}

		if (EduClientSettings.getS().currentAdminMenuGroup > tabList.size()
				/ maxGroupTabs && button.f == 1) {
			EduClientSettings.getS().currentAdminMenuGroup = (tabList.size() / maxGroupTabs) + 1;//next
			updateTabVisibility();
			return;
		}

		if (button.f == 0) {
			EduClientSettings.getS().currentAdminMenuGroup--;
		} else if (button.f == 1) {
			EduClientSettings.getS().currentAdminMenuGroup++;
		}

		updateTabVisibility();
	}

	@Override
	protected void a(int mouseX, int mouseY, int mouseButton) {
		// Only mouse button 0 is handled. Next/prev, tab and close hits return at the first match,
		// so an overlap triggers only the earliest. The k loop never returns, so every k button
		// under the cursor is acted on.
		if (mouseButton == 0) {
			
			for (int index = 0; index < nextPrevButtons.size(); index++) {
				awg guibutton = (awg) nextPrevButtons.get(index);
				if (guibutton.c(g, mouseX, mouseY)) {
					a_2 = guibutton;
					g.B.a("random.click", 1.0F, 1.0F);
					actionPerformedTabGroupChanged(guibutton);
					return;
				}

			}
			
			for (int index = 0; index < tabList.size(); index++) {
				awg guibutton = (awg) tabList.get(index);

				if (guibutton.c(g, mouseX, mouseY)) {
					a_2 = guibutton;
					g.B.a("random.click", 1.0F, 1.0F);
					actionPerformedTab(guibutton);
					return;
				}
			}
			if (buttonCloseGUI.c(g, mouseX, mouseY)) {
				a_2 = buttonCloseGUI;
				g.B.a("random.click", 1.0F, 1.0F);
				closeEduGui(g);
				return;
			}
			for (int index = 0; index < k.size(); index++) {
				EduGuiButton guibutton = (EduGuiButton) k.get(index);
				if (guibutton.c(g, mouseX, mouseY)) {
					a_2 = guibutton;
					g.B.a("random.click", 1.0F, 1.0F);
					a(guibutton);
				}
			}
		}
	}

	public void setTabSelected() {
		for (int index = 0; index < tabList.size(); index++) {
			// This is a prefix match: a name that begins with a tab's label, such as that label
			// plus a suffix, selects the tab. The default empty name selects no tab with a
			// non-empty label.
			if (currentTabName.startsWith(((EduGuiTabButton) tabList.get(index)).e)) {
				((EduGuiTabButton) tabList.get(index)).selected = true;
			} else {
				((EduGuiTabButton) tabList.get(index)).selected = false;
			}
		}
	}

	@Override
	public void a(Minecraft minecraft, int width, int height) {
		n = new bap(minecraft);
		g = minecraft;
		m = minecraft.q;
		tr = bp.a();
		h = width;
		i = height;
		// k is emptied before A_ so it starts without leftover buttons, and initTabs runs last so
		// the tabs are rebuilt from the new width and height.
		k.clear();
		A_();
		initTabs();
	}

	@Override
	protected void a(char typedChar, int keyCode) {
		EduClientFunctions.handleEduBindKeyPresses(g, keyCode, false);
		if (keyCode == Keyboard.KEY_ESCAPE
				|| (keyCode == g.z.keyBindEduGuiLastAdminMenu.d)) {
			EduClientSettings.getS().eduGuiVisible = false;
			g.a(null);
			g.h();
		}
	}

	protected void actionPerformedTab(awg guibutton) {

		// Dispatch is by id, not list position; an id outside 0 to 7 does nothing.
		if (guibutton.f == 0) {
			g.a(new EduAdminGuiUserSettings());
		} else if (guibutton.f == 1) {
			g.a(new EduAdminGuiWorld());
		} else if (guibutton.f == 2) {
			g.a(new EduAdminGuiGeneral());
		} else if (guibutton.f == 3) {
			g.a(new EduAdminGuiUsers(true));
		} else if (guibutton.f == 4) {
			g.a(new EduAdminGuiAssignment());
		} 
		else if (guibutton.f == 5) {
			g.a(new EduAdminGuiGive());
		} else if (guibutton.f == 6) {
			g.a(new EduAdminGuiTeleportStations(true));
		} else if (guibutton.f == 7) {
			g.a(new EduAdminGuiBuildTools());
		}

	}

	@Override
	public void c() {
		super.c();
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		// Draw order sets the layering: background, k buttons, close button, text fields, then
		// tabs, icons and title on top.
		drawGuiBackground(2);

		for (int index = 0; index < k.size(); index++) {
			awg guibutton = (awg) k.get(index);
			guibutton.a(g, mouseX, mouseY);
		}

		buttonCloseGUI.a(g, mouseX, mouseY);

		boolean hoverTextShown = false;
		for (int index = 0; index < tabList.size(); index++) {
			if (((EduGuiTabButton) tabList.get(index))
					.getIsHoveringTextDisplayed()) {
				hoverTextShown = true;
				break;
			}
		}

		for (EduGuiTextField textfield : (List<EduGuiTextField>) textFieldList) {
			textfield.drawTextBox(mouseX, mouseY);
		}

		for (int index = 0; index < tabList.size(); index++) {
			awg guibutton = (awg) tabList.get(index);
			guibutton.a(g, mouseX, mouseY);
		}
		
		EduIconFactory.init(g, this);
		EduIconFactory.renderIcon(13, h / 2 + 155,i / 2 - 97);
		
		if(EduClientSettings.getS().isAdmin){
			EduIconFactory.renderIcon(2, h / 2 - 156 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(4, h / 2 - 131 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(3, h / 2 - 106 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(7, h / 2 - 81 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(6, h / 2 - 56 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(5, h / 2 - 31 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(8, h / 2 - 6 + 51, i / 2 - 73);
			EduIconFactory.renderIcon(9, h / 2 + 19 + 51, i / 2 - 73);
		}
		// the title is hidden while a tab's hover text is shown
		if (!hoverTextShown) {
			a(m, ((EduClientSettings.getS().isAdmin) ? tr
					.a("MinecraftEdu.EduAdminGui.TeacherMenu") : "")
					+ " " + currentTabName, h / 2, i / 2 - 95, 16777215);
		}
	}

	protected void drawGuiBackground(float partialTicks) {
		int xSize = 255;
		int ySize = 166;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		g.p.b("/gui/EduAdminMenu.png");
		int left = (h - xSize) / 2;
		int top = (i - ySize) / 2;
		// Three overlapping copies widen the 255-wide texture. For h = 480, left is 112 and the
		// draws cover 62–367, 112–367 and 162–412, a 350-pixel panel. The later two start at u = 5
		// so the texture's left edge shows only once.
		b(left-50, top, 0, 0, xSize, ySize);
		b(left, top, 5, 0, xSize, ySize);
		b(left+50, top, 5, 0, xSize-5, ySize);
	}

	@Override
	public boolean f() {
		return false;
	}

	public void drawTopBar(float partialTicks) {
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_FOG);
		bgd tessellator = bgd.a;
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, g.p.f("/gui/EduGuiTopBar.png"));

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		float textureOffset = 32F;
		tessellator.b();
		tessellator.d(4210752);
		// partialTicks divides the texture coordinates; the division is in float, so 0 gives
		// infinite coordinates rather than an exception.
		tessellator.a(0.0D, 12D, 0.0D, 0.0D, i / partialTicks + textureOffset);
		tessellator.a(h, 12D, 0.0D, h / partialTicks, i / partialTicks + textureOffset);
		tessellator.a(h, 0.0D, 0.0D, h / partialTicks, 0.0F + textureOffset);
		tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0F + textureOffset);
		tessellator.a();
	}

	protected void setButtonState(EduGuiButton button, boolean state) {
		if (state == true) {
			// Returns early when the path already matches; buttonTextureFile must be non-null
			// because equals is called on it.
			if (button.buttonTextureFile
					.equals("/gui/EduAdminMenuButtonEnabled.png")) {
				return;
			}
			button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
		}

		else {
			if (button.buttonTextureFile
					.equals("/gui/EduAdminMenuButtonDisabled.png")) {
				return;
			}
			button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		}
	}

	protected void setToggleButtonState(EduGuiButton button,
			HashMap texts, int newIndex) {
		// Indexes from texts.size() on wrap to 0; the map is read with the boxed index as its key.
		if (newIndex >= texts.size())
			newIndex = 0;
		if (button.e.equals(texts.get(newIndex))) { // already right text
			return;
		}

		// Values starting with "gamemode" get the Gamemode label and hover key; every other value
		// is treated as a difficulty.
		if(((String) texts.get(newIndex)).startsWith("gamemode")){
		button.e = tr
				.a("MinecraftEdu.EduAdminGuiGeneral.Gamemode")
				+ " "
				+ tr.a((String) texts.get(newIndex));
		button.setHoveringText(h / 2, 5, tr
				.a("MinecraftEdu.EduAdminGui.HoverGamemode_" + texts.get(newIndex)), 16777215);
		}
		else{
			button.e = tr.a("MinecraftEdu.EduAdminGuiGeneral.Difficulty")+ " " + tr.a((String) texts.get(newIndex));
			button.setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGui.HoverDifficulty_" + texts.get(newIndex)), 16777215);
		}

	}

}
