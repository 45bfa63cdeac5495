/*
 * Builds and runs the World tab of the admin screen, with nine buttons that send "/educommand"
 * chat commands for server world rules. A_ lays out the buttons and stores them in k, adding them
 * in id order so that index n in k is always the button with id n. The action handler maps a
 * clicked id to its command, and the draw method re-reads serverSettings every frame to refresh
 * each button's state. Game mode and difficulty cycle through several values, so they use
 * setToggleButtonState and their own texture; every other button has two states.
 */
package veltavel.client;

import java.util.List;

import veltavel.common.EduEnums;
import veltavel.global.Version;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.bdv;
import unnamed.bp;

public class EduAdminGuiWorld extends EduAdminGui {

	@Override
	public void A_() {
		// A new EduAdminGuiWorld instance is stored as the current tab on every call, not this
		// object.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiWorld();
		currentTabName = tr.a("MinecraftEdu.EduAdminGui.World");
		
		// Clearing first stops repeated calls from adding duplicate buttons, which would break the
		// id-equals-index rule that the k.get(n) calls rely on.
		k.clear();
		
		/* Create gamerules buttons */
		int bSize = 150;
		// Column 2 starts bSize + 10 to the right of column 1, so it begins at h / 2; for h = 400,
		// the columns start at 40 and 200. Rows are spaced 25 apart from i / 2 - 45.
		int buttonCol1 = h / 2 - 160;
		int buttonCol2 = buttonCol1 + bSize + 10;
		int buttonRow1 = i / 2 - 45;
		int buttonRow2 = buttonRow1 + 25;
		int buttonRow3 = buttonRow2 + 25;
		int buttonRow4 = buttonRow3 + 25;
		int buttonRow5 = buttonRow4 + 25;
		
		// Game time speed
		k.add(new EduGuiButton(0, buttonCol1, buttonRow2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableTimeSpeed")));
		// Weather effects
		k.add(new EduGuiButton(1, buttonCol2, buttonRow2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableWeather")));
		// Fire and TNT
		k.add(new EduGuiButton(2, buttonCol1, buttonRow3, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableFireTnt")));
		// Monsters
		k.add(new EduGuiButton(3, buttonCol2, buttonRow3, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableMonsters")));
		// Animals
		k.add(new EduGuiButton(4, buttonCol1, buttonRow4, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableAnimals")));
		// Generate structures
		k.add(new EduGuiButton(5, buttonCol1, buttonRow5, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.GenerateStructures")));

		// Gamemode
		k.add(new EduGuiButton(6, buttonCol1, buttonRow1, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.Gamemode")));
		// Difficulty level
		k.add(new EduGuiButton(7, buttonCol2, buttonRow1, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.Difficulty")));
		// Allow Nether
		k.add(new EduGuiButton(8, buttonCol2, buttonRow4, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.AllowNether")));
		
		// Every button first gets the two-state texture, then the two multi-state buttons are
		// switched to the other texture.
		for(EduGuiButton button : (List<EduGuiButton>) k)
			button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		// The following buttons have more than 2 states
		((EduGuiButton)k.get(6)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		((EduGuiButton)k.get(7)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		
		// The text of every button is aligned left with a padding of 20.
		for(EduGuiButton button : (List<EduGuiButton>) k) {
			button.alignToLeft = true;
			button.leftPadding = 20;
		}
		
		((EduGuiButton)k.get(0)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleTimeSpeed"), 16777215);
		((EduGuiButton)k.get(1)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleWeather"), 16777215);
		((EduGuiButton)k.get(2)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleFireTnt"), 16777215);
		((EduGuiButton)k.get(3)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleMonsters"), 16777215);
		((EduGuiButton)k.get(4)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleAnimals"), 16777215);
		((EduGuiButton)k.get(5)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverGenerateStructures"), 16777215);
		((EduGuiButton)k.get(6)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverGamemode"), 16777215);
		((EduGuiButton)k.get(7)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverDifficulty"), 16777215);
		((EduGuiButton)k.get(8)).setHoveringText(h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverAllowNether"), 16777215);
		
		// Free version: all buttons disabled
		if(Version.getEduVersion() == 0)
			for(int i = 0; i < k.size(); i++)
				((EduGuiButton)k.get(i)).g = false;
		
	}
	
	
	@Override
	protected void a(char typedChar, int keyCode) {
		// The key bound to this tab closes the screen, so the same key both opens and closes it;
		// any other key goes to the parent's default handling.
		if(keyCode == g.z.keyBindEduGuiWorld.d) {
			closeEduGui(g);
		}
		else {
			super.a(typedChar, keyCode);
		}
	}

	
	@Override
	protected void a(awg guibutton) {
		String cmdGroup = "/educommand ";
		// Ids 0 to 5 send a bare command name with no value. A button whose f matches no id does
		// nothing.
		if(guibutton.f == 0) {
			g.g.d(cmdGroup + "timeSpeed");
		}
		else if(guibutton.f == 1) {
			g.g.d(cmdGroup + "weatherEffects");
		}
		else if(guibutton.f == 2) {
			g.g.d(cmdGroup + "fireTnt");
		}
		else if(guibutton.f == 3) {
			g.g.d(cmdGroup + "monsters");
		}
		else if(guibutton.f == 4) {
			g.g.d(cmdGroup + "animals");
		}
		else if(guibutton.f == 5) {
			g.g.d(cmdGroup + "generateStructures");
		}
		else if(guibutton.f == 6) {
			commandToggleGameMode(g.g);
		}
		else if(guibutton.f == 7) {
			commandToggleDifficulty(g.g);
		}
		else if(guibutton.f == 8) {
			commandToggleNether(g.g);
		}
		
	}

	public static void commandToggleGameMode(bdv entity) {
		// This sends the current game mode plus one, so mode 0 sends "/educommand gamemode 1".
		// Wrapping back to the first mode is not handled here.
		entity.d("/educommand gamemode " + (EduClientSettings.getS().serverSettings.getGamemode() + 1));
	}
	
	public static void commandToggleDifficulty(bdv entity) {
		// This uses the same plus-one step as game mode, based on the difficulty last read from
		// serverSettings.
		entity.d("/educommand difficulty " + (EduClientSettings.getS().serverSettings.getDifficulty() + 1));
	}
	
	public static void commandToggleNether(bdv entity) {
		entity.d("/educommand nether");
	}
	
	@Override
	protected void drawGuiBackground(float partialTicks) {
		// The panel is 255 by 166, centred; for h = 400, x = 72. The left border is drawn at 22
		// and the right border at 122, with width 250, both from the texture bound once just
		// before.
		int xSize = 255;
		int ySize = 166;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		g.p.b("/gui/EduAdminMenuNoLogo.png");
		int x = (h - xSize) / 2;
		int y = (i - ySize) / 2;
		
		// Draw left GUI border
		b(x - 50, y, 0, 0, xSize, ySize);
		// Main GUI
		b(x, y, 5, 0, xSize, ySize);
		// Draw right border
		b(x + 50, y, 5, 0, xSize - 5, ySize);

	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		// The parent draws first, so the premium notice and the refreshed button states are drawn
		// over it.
		super.a(mouseX, mouseY, partialTicks);
		
		bp translator = bp.a();
		if(Version.getEduVersion() == 0) {
			// Only Free version
			b(m, translator.a("MinecraftEdu.PurchasePremium"), (h / 2) - 180, 10, 16711680);
		}
		
		// States of all game rule buttons
		if(EduClientSettings.getS().serverSettings.getGameSpeedFast()) {
			// A fast game speed, disabled weather and disabled fire and TNT send false.
			setButtonState(((EduGuiButton)k.get(0)), false);
		}
		else {
			setButtonState(((EduGuiButton)k.get(0)), true);
		}
		
		if(EduClientSettings.getS().serverSettings.getWeatherDisabled()) {
			setButtonState(((EduGuiButton)k.get(1)), false);
		}
		else {
			setButtonState(((EduGuiButton)k.get(1)), true);
		}
		
		if(EduClientSettings.getS().serverSettings.getFireAndTntDisabled()) {
			setButtonState(((EduGuiButton)k.get(2)), false);
		}
		else {
			setButtonState(((EduGuiButton)k.get(2)), true);
		}
		
		if(EduClientSettings.getS().serverSettings.getMonsters()) {
			setButtonState(((EduGuiButton)k.get(3)), true);
		}
		else {
			setButtonState(((EduGuiButton)k.get(3)), false);
		}
		
		if(EduClientSettings.getS().serverSettings.getAnimals()) {
			setButtonState(((EduGuiButton)k.get(4)), true);
		}
		else {
			setButtonState(((EduGuiButton)k.get(4)), false);
		}
		
		if(EduClientSettings.getS().serverSettings.getGenerateStructures()) {
			setButtonState(((EduGuiButton)k.get(5)), true);
		}
		else {
			setButtonState(((EduGuiButton)k.get(5)), false);
		}
		
		// The button state comes from the current index into the enum arrays.
		setToggleButtonState(((EduGuiButton)k.get(6)), EduEnums.gameModes, EduClientSettings.getS().serverSettings.getGamemode());
		setToggleButtonState(((EduGuiButton)k.get(7)), EduEnums.difficulties, EduClientSettings.getS().serverSettings.getDifficulty());
		
		if(EduClientSettings.getS().serverSettings.getAllowNether()) {
			setButtonState(((EduGuiButton)k.get(8)), true);
		}
		else {
			setButtonState(((EduGuiButton)k.get(8)), false);
		}
		
		// Tooltips are drawn last so they sit on top, after every button state has been set this
		// frame.
		EduToolTip.renderToolTipAndClear(this);
	}
	
	public static void commandStudentsCanBuild(bdv entity) {
		// This sends studentBuild with no argument; no button on this tab calls it.
		entity.d("/educommand studentBuild");
	}
}
