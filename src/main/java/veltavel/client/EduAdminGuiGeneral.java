/*
 * Builds the General tab of the admin screen. It shows four toggle buttons, and each click sends
 * one server command. The on/off look of the buttons is re-read from EduClientSettings
 * serverSettings on every draw, so the display follows the stored settings, not the click. A_ must
 * run before drawing or clicking, because both paths index positions 0 to 3 of k, which A_ fills.
 * The public static helpers each build a command string and hand it to d on the given bdv. The
 * background is three overlapping blits of one texture.
 */
package veltavel.client;

import java.util.List;

import veltavel.global.Version;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.bdv;
import unnamed.bp;

public class EduAdminGuiGeneral extends EduAdminGui
{
    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @SuppressWarnings("unchecked")
    @Override
	public void A_()
    {
    	//Make sure that the currently active infobox tab is saved globally, between activations.
    	EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGeneral();
    	currentTabName = tr.a("MinecraftEdu.EduAdminGuiGeneral.General");
		
        k.clear();
        
        // Two 150-wide columns: the first starts 160 left of half of h, and the second starts 10
        // past its end, at exactly half of h (h/2-160+10+150). Rows step 25 down from 45 above
        // half of i, and only the first two rows get buttons.
        int bSize = 150;
        int nextButtonX = this.h / 2 - 160;
        int nextButtonX2 = this.h / 2 - 160 + 10 + bSize;
        int nextButtonY = this.i / 2 - 45;
        int nextButtonY2 = nextButtonY + 25;
        int nextButtonY3 = nextButtonY2 + 25;
        int nextButtonY4 = nextButtonY3 + 25;
        int nextButtonY5 = nextButtonY4 + 25;
        
        // List index and button id differ: index 0 is id 1, 1 is id 2, 2 is id 3 and 3 is id 4,
        // and the draw method relies on this index order. Id 3 sits top-left, id 1 top-right, id 2
        // bottom-left and id 4 bottom-right.
        k.add(new EduGuiButton(1, nextButtonX2, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentTeleport")));
        k.add(new EduGuiButton(2, nextButtonX, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentUnstuck")));
        k.add(new EduGuiButton(3, nextButtonX, nextButtonY, bSize, 20,tr.a("MinecraftEdu.EduAdminGuiGeneral.EnablePvp")));
        k.add(new EduGuiButton(4, nextButtonX2, nextButtonY2, bSize, 20,  tr.a("MinecraftEdu.EduAdminGuiGeneral.DisableStudentBuild")));
        

        ((EduGuiButton)k.get(0)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)k.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)k.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)k.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        
        // Runs after all four adds, so every button gets the left alignment and 20 padding.
        for(EduGuiButton button : (List<EduGuiButton>)k) {
        	button.alignToLeft = true;
        	button.leftPadding = 20;
        }

        ((EduGuiButton)k.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentTeleport"), 0xffffff);
        ((EduGuiButton)k.get(1)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentUnstuck"), 0xffffff);
        ((EduGuiButton)k.get(2)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverPvp"),0xffffff);
        ((EduGuiButton)k.get(3)).setHoveringText(this.h / 2, 5,  tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverDisableStudentBuild"), 0xffffff);
        
        
        // When getEduVersion returns 0, flag g is cleared on each of the four buttons.
        if (Version.getEduVersion()==0){
        	for (int i=0;i<this.k.size();i++)
        	{
        		((EduGuiButton)k.get(i)).g=false;
        	}
        }
    }
    
    
    /**
     * Fired when a key is typed.
     */
    @Override
	protected void a(char typedChar, int keyCode)
    {
        // Only the key whose code equals the d field of keyBindEduGuiGeneral closes the screen;
        // any other key falls through to the parent handler.
        if (keyCode == g.z.keyBindEduGuiGeneral.d)
        {
            this.closeEduGui(this.g);
            return;
        }
        
    	super.a(typedChar, keyCode);
    }


    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
	protected void a(awg button)
    {
        // Each id maps to one command and changes no local state; the button look changes only
        // when serverSettings later returns a new value to the draw method.
        if(button.f == 1)
        {
            commandStudentsCanTeleportToSpawn(g.g);
        }
        else if(button.f == 2)
        {
        	commandStudentsCanUnstuck(g.g);
        }
        else if(button.f == 3)
        {
        	commandTogglePvp(g.g);
        }
        else if(button.f == 4)
        {
            g.g.d("/educommand studentBuild");
        }

    }


    /**
     * Draws the screen and all the components in it.
     */
    @Override
	public void a(int mouseX, int mouseY, float partialTicks)
    {
        // The parent draws first, so the warning text, toggle states and tooltip are drawn after
        // it.
        super.a(mouseX, mouseY, partialTicks);
        
        
        if (Version.getEduVersion()==0){
            b(this.m, bp.a().a("MinecraftEdu.PurchasePremium"), this.h/2-180, 10, 0xff0000);
        }
        
       //Set the button toggle (green / red) according to the settings in EduClientSettings
       if(EduClientSettings.getS().serverSettings.getStudentsCanTeleport()) {
    	   this.setButtonState((EduGuiButton)k.get(0), true);
       }
       else {
    	   this.setButtonState((EduGuiButton)k.get(0), false);
       }
       
       if(EduClientSettings.getS().serverSettings.getStudentsCanUnstuck()) {
    	   this.setButtonState((EduGuiButton)k.get(1), true);
       }
       else {
    	   this.setButtonState((EduGuiButton)k.get(1), false);
       }
       
       if(EduClientSettings.getS().serverSettings.getPVP()) {
    	   this.setButtonState((EduGuiButton)k.get(2), true);
       }
       else {
    	   this.setButtonState((EduGuiButton)k.get(2), false);
       }
       
       // Inverted against the other three: the button gets state true while student building is
       // not disabled, because the setting is stored as a disabled flag.
       if(EduClientSettings.getS().serverSettings.getStudentBuildDisabled()) {
    	   this.setButtonState((EduGuiButton)k.get(3), false);
       }
       else {
    	   this.setButtonState((EduGuiButton)k.get(3), true);
       }
       
        //Display tool tip:
        EduToolTip.renderToolTipAndClear(this);
    }

	/**
	 * Appends the local alias from clientPlayerSettings, giving "/eduteleport TeleportTeachersToMe
	 * <alias>".
	 */
	public static void commandTeleportTeachersToMe(bdv player)
	{
	    player.d("/eduteleport TeleportTeachersToMe "+EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
	}

	public static void commandToggleGameMode(bdv player)
	{ 
		// Sends the current value plus one, so a gamemode of 0 gives "/educommand gamemode 1".
		player.d("/educommand gamemode "+(EduClientSettings.getS().serverSettings.getGamemode()+1));
	}

	public static void commandToggleDifficulty(bdv player) 
	{ 
		// Same scheme as gamemode: a difficulty of 2 gives "/educommand difficulty 3".
		player.d("/educommand difficulty "+(EduClientSettings.getS().serverSettings.getDifficulty()+1));
	}

	public static void commandStudentsCanTeleportToSpawn(bdv player)
	{ 
	   player.d("/educommand studentsCanTeleport"); 
	}
	
	public static void commandStudentsCanUnstuck(bdv player)
	{ 
	   player.d("/educommand studentsCanUnstuck"); 
	}

	public static void commandToggleNether(bdv player)
	{
	    player.d("/educommand nether");
	}

	public static void commandTogglePvp(bdv player) {
	    player.d("/educommand pvp");
	}


	@Override
	protected void drawGuiBackground(float partialTicks)
	{
        int xSize = 255;
        int ySize = 166;
		// Resets the draw colour to opaque white, so the texture is not tinted by a colour left
		// over from earlier drawing.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.g.p.b("/gui/EduAdminMenuNoLogo.png");
        // Centres a 255 by 166 panel: with h 427 and i 240, left is (427-255)/2 = 86 and top is
        // (240-166)/2 = 37.
        int left = (this.h - xSize) / 2;
        int top = (this.i - ySize) / 2;
        // Three overlapping blits: the first at left-50 from texture x 0, then two from texture x
        // 5 at left and left+50, the last 5 narrower (250); each later one draws over the earlier
        // ones.
        this.b(left - 50, top, 0, 0, xSize, ySize);
        
        
        //Add background to tabs:

        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left + 50, top, 5, 0, xSize - 5, ySize);
    	
	}	
}
