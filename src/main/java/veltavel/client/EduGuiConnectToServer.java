/*
 * Shows the pre-join screen for one server address, where the player picks a student or teacher
 * tab, types a teacher password or browses student skin previews, and then starts the connection.
 * The constructor only stores its arguments. A_ rebuilds every button list, the password field and
 * the preview textures, so it must run before any drawing or input, because those paths index the
 * lists directly. Clicks and the Enter key go through a(awg) and a(char,int) to connectToServer,
 * which stores an EduLoginData in EduClientTemp and passes a new bdn to g.a. The active tab is
 * read only from the selected flag of the first tab button.
 */
package veltavel.client;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import veltavel.global.Version;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axa;
import unnamed.axr;
import unnamed.bdn;
import unnamed.bdp;
import unnamed.bkf;
import unnamed.bp;

public class EduGuiConnectToServer extends axr
{
    /**
     * Set on the first draw and never cleared, so the tab buttons are drawn from then on.
     */
    private boolean drawEduButtons;
    private List listButtons;
    
    private List listTeacherButtons;
    private List listStudentButtons;
        
    /**
     * Preview textures indexed by currentSkin; both lists hold skinStudentAmount entries, so
     * currentSkin must stay below that count.
     */
    private List listSkinsFemale;
    private List listSkinsMale;
    
    private List textFieldList;
    
	/**
	 * Zero-based index into the preview lists; the skin number sent on login is this plus one,
	 * which matches the 1-based preview file names.
	 */
	private int currentSkin;
    
    private String serverIP;
    private int serverPort;
    
    //Constructor Parameters
    private String constructorTeacherPassword = "";
    /**
     * These three come from the constructor: the password is put into the field once in A_ and
     * then cleared, and wrongPassword only shows its message while the teacher tab is active.
     */
    private boolean constructorSelectStudentButton = true;
    private boolean wrongPassword = false;

    //Constructor with Password
    public EduGuiConnectToServer(String serverIP_, int serverPort_, boolean _selectStudentButton, String _password, boolean _wrongPassword) {
    	this.drawEduButtons = false;
    	this.listButtons = new ArrayList();
    	this.listTeacherButtons = new ArrayList();
    	this.listStudentButtons = new ArrayList();
    	this.listSkinsFemale = new ArrayList();
    	this.listSkinsMale = new ArrayList();
        this.textFieldList = new ArrayList();
    	this.currentSkin = 0;    	

    	serverIP = serverIP_;
    	serverPort = serverPort_;
    	
    	System.out.println("Showing edu connect GUI to connect to server " + serverIP + ", " + serverPort);
    	
    	constructorSelectStudentButton = _selectStudentButton;
    	constructorTeacherPassword = _password;
    	wrongPassword = _wrongPassword;
    }

    /**
     * Adds the tabs, the password field, the login buttons and the skin previews.
     */
    public void A_()
    {
    	bp stringtranslate = bp.a();
    	// Only the cancel button, id 0, lives in k; the other controls are kept in this screen's
    	// own lists and are drawn and hit-tested by hand.
    	k.clear();
    	k.add(new awg(0, 0, 0, 80, 20, "<- " + stringtranslate.a("gui.cancel")));
    	Keyboard.enableRepeatEvents(true);
    	
    	// Clearing every list first means a second call to A_ rebuilds the controls instead of
    	// appending duplicates, so indexes 0 and 1 keep pointing at the same controls.
    	listButtons.clear();
    	listTeacherButtons.clear();
    	listStudentButtons.clear();
    	textFieldList.clear();
    	listSkinsFemale.clear();
    	listSkinsMale.clear();
    	
    	//Student / Teacher Tabs
    	listButtons.add(new EduGuiTabButton(1, h / 2 - 120, this.i / 2 - 77, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.iamstudent")));
    	// Tab ids 1 and 2 are the student and teacher tabs; a(awg) tells them apart by id.
    	listButtons.add(new EduGuiTabButton(2, h / 2 - 10, this.i / 2 - 77, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.iamteacher")));
    	
    	//Teacher Password Field
    	textFieldList.add(0, new EduGuiTextField(this, m, h / 2 - 120, this.i / 2 - 20, 205, 15, ""));
    	((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(15);
    	((EduGuiTextField)textFieldList.get(0)).helpText = bp.a().a("MinecraftEdu.GuiConnecting.password");
    	((EduGuiTextField)textFieldList.get(0)).setText(constructorTeacherPassword);
    	// Cleared after use, so a later call to A_ starts with an empty field instead of restoring
    	// the password again.
    	constructorTeacherPassword = "";
    	
    	//Teacher Login
    	listTeacherButtons.add(new EduGuiButton(3, h / 2 - 65, this.i / 2 + 50, 100, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.LoginAsTeacher")));
    	
    	//Student Login and Skin Selection
    	listStudentButtons.add(new EduGuiButton(4, h / 2 + 30, this.i / 2 + 50, 50, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.LoginAsStudent")));
    	// Ids 5 and 6 step currentSkin down and up; only the id 4 button at index 0 of this list
    	// is toggled by the tab handlers.
    	listStudentButtons.add(new EduGuiButton(5, h / 2 - 160, this.i / 2 + 0, 30, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.Previous")));
    	listStudentButtons.add(new EduGuiButton(6, h / 2 - 40, this.i / 2 + 0, 30, 20, stringtranslate.a("MinecraftEdu.GuiConnecting.Next")));
    	
    	// Version 0 forces a single skin by writing into the shared settings object, which also
    	// bounds the preview loops below and the Next clamp.
    	if (Version.getEduVersion() == 0) {
    		//Studio Mode - only one student skin
    		EduClientSettings.getS().skinStudentAmount = 1;
    	}
    	
    	// Builds one preview per skin, numbered from 1 in the file name; with skinStudentAmount 3
    	// the names end in 1Prev.png to 3Prev.png.
    	for (int i = 0; i < EduClientSettings.getS().skinStudentAmount; i++) {
    		listSkinsFemale.add(i, new EduDrawTexture(h / 2 - 120, this.i / 2 - 40, 0, 0, 70, 100, "/preview/EduStudentFemale" + (i + 1) + "Prev.png"));
    	}
    	
    	for (int i = 0; i < EduClientSettings.getS().skinStudentAmount; i++) {
    		listSkinsMale.add(i, new EduDrawTexture(h / 2 - 120, this.i / 2 - 40, 0, 0, 70, 100, "/preview/EduStudentMale" + (i + 1) + "Prev.png"));
    	}
    	
    	// Exactly one tab starts selected; only the teacher case focuses the password field. As the
    	// tab handlers do, only the shown tab's login button is enabled.
    	if (constructorSelectStudentButton) {
    		((EduGuiTabButton)listButtons.get(0)).selected = true;
    		((EduGuiButton)listTeacherButtons.get(0)).g = false;
    	} else {
    		((EduGuiTabButton)listButtons.get(1)).selected = true;
    		((EduGuiTextField)textFieldList.get(0)).isFocused = true;
    		((EduGuiButton)listStudentButtons.get(0)).g = false;
    	}
    }

    /**
     * Called from the main game loop to update the screen.
     */
    public void c()
    {
    	// Ticks every field's cursor counter, here only the password field's.
    	for (int i = 0; i < textFieldList.size(); i++) {
            ((EduGuiTextField)textFieldList.get(i)).updateCursorCounter();
         }
    }

    protected void a(char typedChar, int keyCode)
    {
    	// The teacher-tab click handler calls this method with '*' and 100 after focusing the
    	// field; returning here stops that call from typing a star into it.
    	if ((typedChar == '*') && (keyCode == 100)) {
            //This is just init
    		return;
    	}
    	
    	// Only a focused field receives the key.
    	for (int i1 = 0; i1 < textFieldList.size(); i1++) {
    		if (((EduGuiTextField)textFieldList.get(i1)).isFocused) {
    			((EduGuiTextField)textFieldList.get(i1)).textboxKeyTyped(typedChar, keyCode);
    		}	
        }
    	
        // Return logs in for whichever tab is selected, just like that
        // tab's login button, and it is checked after the field has already taken the key.
        if (Keyboard.getEventKey() == Keyboard.KEY_RETURN){ 
        //ENTER Key was pressed => check if Student / Teacher Tab is selected		
			if (isStudentButtonSelected()) {
				//Student Password-less login
				EduClientFunctions.setStudentSkinForPlayer(currentSkin+1);
				connectToServer(false);
		    } else {
		    	//Teacher Login
				EduClientFunctions.setTeacherSkinForPlayer();
				connectToServer(true);
		    }
        }
    }

    /**
     * Called when a control is clicked. <code>guibutton</code> contains the button that was clicked.
     */
    protected void a(awg guibutton)
    {
    	// Each id reaches exactly one of the branches below; id 0 is the cancel button added to k
    	// in A_.
    	if (guibutton.f == 0) {
    		//Back
            g.a(new axa(new bkf()));
        }
        
    	// Switching tabs sets g on the two login buttons so that only the button of the shown tab
    	// has g true.
    	if (guibutton.f == 1) {
    		//Student Tab
    		((EduGuiTabButton)listButtons.get(0)).selected = true;
			((EduGuiTabButton)listButtons.get(1)).selected = false;
    		
    		((EduGuiButton)listTeacherButtons.get(0)).g = false;
			((EduGuiButton)listStudentButtons.get(0)).g = true;
    	}
        
    	if (guibutton.f == 5) {
    		//Previous Skin
    		if (currentSkin < 1) {
    			currentSkin = 0;
    		} else {
    			currentSkin--;
    		}
        }
    	
    	if (guibutton.f == 6) {
    		//Next Skin
    		if (currentSkin >= EduClientSettings.getS().skinStudentAmount-1){
    			currentSkin = EduClientSettings.getS().skinStudentAmount-1;
    		} else {
    			currentSkin++;
    		}
    	}
    	
    	// Student login applies the skin numbered currentSkin + 1 before connecting, so
    	// currentSkin 2 logs in with skin 3.
    	if (guibutton.f == 4) {	
			//Student Login
			EduClientFunctions.setStudentSkinForPlayer(currentSkin+1);
			connectToServer(false);	
        }
        
        if (guibutton.f == 2) {
    		//Teacher Tab

        	((EduGuiTextField)textFieldList.get(0)).isFocused = true;
        	// Goes through the key handler's early return for '*' with 100, so nothing is typed.
        	a('*', 100);
			
        	((EduGuiTabButton)listButtons.get(1)).selected = true;
    		((EduGuiTabButton)listButtons.get(0)).selected = false;
    		
    		((EduGuiTabButton)listButtons.get(0)).selected = false;
			((EduGuiTabButton)listButtons.get(1)).selected = true;
    		
			((EduGuiButton)listTeacherButtons.get(0)).g = true;
			((EduGuiButton)listStudentButtons.get(0)).g = false;
    		
    	}
        
    	// Teacher login uses the teacher skin and sends the password field's text with the teacher
    	// flag set.
    	if (guibutton.f == 3) {
    		//Teacher Login
    		EduClientSettings.getS();
			EduClientFunctions.setTeacherSkinForPlayer();
			connectToServer(true);
		}
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
    	e();
    	bp stringtranslate = bp.a();
    	
    	// In version 0 the student tab also shows the translated purchase notice in red.
    	if (Version.getEduVersion() == 0) {
            //Studio Mode - Display Advertisement
    		if (isStudentButtonSelected()) {
	    		this.b(this.m, stringtranslate.a("MinecraftEdu.GuiConnecting.PurchasePremium"), h / 2 - 130, 30, 0xff0000);
	    	}
    	}
    	
        drawGuiBackground();
        a(m, stringtranslate.a("connect.authorizing"), h / 2, 10, 0xffffff);

        if (!drawEduButtons) {
            drawEduButtons = true;
        }
        
        // The wrong-password notice depends on the constructor flag and shows only on the teacher
        // tab.
        if (wrongPassword && !isStudentButtonSelected()) {
    		this.b(this.m, stringtranslate.a("MinecraftEdu.GuiConnecting.WrongPassword"), h / 2 - 40, 25, 0xff0000);
        }
        
        // The superclass draw runs before the custom controls, so the tabs, login buttons and
        // previews are painted after it.
        super.a(mouseX, mouseY, partialTicks);
        
        if (drawEduButtons) {
            for (int k = 0; k < listButtons.size(); k++) {
                EduGuiTabButton eduguibutton = (EduGuiTabButton)listButtons.get(k);
                eduguibutton.a(g, mouseX, mouseY);
                }
            }
        
        // Only the active tab's controls are drawn here, and the password field is drawn through
        // drawPasswordTextBox.
        if (!isStudentButtonSelected()) {
        	//Teacher Tab
            for (int k = 0; k < listTeacherButtons.size(); k++) {
                EduGuiButton eduguibutton = (EduGuiButton)listTeacherButtons.get(k);
                eduguibutton.a(g, mouseX, mouseY);
            }
            
            for (int o = 0; o < textFieldList.size(); o++) {
                ((EduGuiTextField)textFieldList.get(o)).drawPasswordTextBox(mouseX, mouseY);
            }
    	} else {
        	//Student Tab
        	String s = stringtranslate.a("MinecraftEdu.GuiConnecting.ChooseYourSkin");
        	this.b(this.m, s, h / 2 - this.m.a(s) - 50, this.i / 2 - 50, 0xffffff);
        	
            // The gender string picks the list; any value other than "male" shows the female
            // previews, and currentSkin indexes either list.
            if (EduClientSettings.getS().clientPlayerSettings.getGender().equals("male")) {
            	//Draw Male Skins
            	((EduDrawTexture)listSkinsMale.get(currentSkin)).drawTexture(g, mouseX, mouseY);
            } else {
            	//Draw Female Skins
            	((EduDrawTexture)listSkinsFemale.get(currentSkin)).drawTexture(g, mouseX, mouseY);	
        	}
            
            //Add Buttons
            for (int k = 0; k < listStudentButtons.size(); k++) {
                EduGuiButton eduguibutton = (EduGuiButton)listStudentButtons.get(k);
                eduguibutton.a(g, mouseX, mouseY);
            }
        }
    }
    
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        // Only button value 0 runs hit tests: tab, teacher and student buttons are tried in that
        // order, and the first hit returns after the click sound and a(awg), while hits in the k
        // loop do not return.
        if(mouseButton == 0)
        {
        	for(int l = 0; l < listButtons.size(); l++)
            {
                EduGuiTabButton guibutton = (EduGuiTabButton)listButtons.get(l);
                if(guibutton.c(g, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    g.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }
        	
            for(int l = 0; l < listTeacherButtons.size(); l++)
            {
                EduGuiButton guibutton = (EduGuiButton)listTeacherButtons.get(l);
                if(guibutton.c(g, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    g.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }
            
            for(int l = 0; l < listStudentButtons.size(); l++)
            {
                EduGuiButton guibutton = (EduGuiButton)listStudentButtons.get(l);
                if(guibutton.c(g, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    g.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                    return;
                }
            }
            for(int l = 0; l < this.k.size(); l++)
            {
                awg guibutton = (awg)this.k.get(l);
                if(guibutton.c(g, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    g.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                }
            }
        }
        
        // Every press, whatever its button value, reaches the text fields unless an Edu button was
        // hit above, because those branches return early.
        for (int i1 = 0; i1 < textFieldList.size(); i1++) {
            ((EduGuiTextField)textFieldList.get(i1)).mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Draws the background of the menu selection gui.
     */
    protected void drawGuiBackground()
    {
    	// Panel size in texture pixels; the blits are offset from left and top, which are half of
    	// (h - 255) and half of (i - 166), so with h = 427 left is 86 and the panels start at 36,
    	// 86 and 136.
    	int xSize = 255;
        int ySize = 166;
    	
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        g.p.b("/gui/EduGuiConnecting.png");
        int left = (h - xSize) / 2;
        int top = (i - ySize) / 2;
        
        //Left half panel
	    b(left - 50, top, 	0, 			0, 		xSize, ySize);
		
	    //Right half panel
	    b(left, top,			5, 			0, 		xSize, ySize);
	    // The right panel is drawn a second time 50 further along, also reading from texture x 5,
	    // and this copy is 5 narrower.
	    b(left + 50, top, 	5, 			0, 		xSize-5, ySize);
    }
    
    private boolean isStudentButtonSelected() {
    	// Tab state lives only in the first tab button; the teacher tab counts as selected
    	// whenever this is false.
    	return ((EduGuiTabButton)listButtons.get(0)).selected;
    }
    
    private void checkServerConnection() {
	    try
	    {
	        Socket socket = new Socket(serverIP,serverPort);
	        socket.setSoTimeout(4000);
	    }
	    catch (UnknownHostException e) {
	    	EduClientHooks.getS().getMC().a(new bdp(this, 
	    			"connect.failed", 
	    			"disconnect.genericReason", 
	                new Object[] { "Unknown host '" + serverIP+ "'" }));
	    	return;
	    }
	    catch (IOException e) {
	    	EduClientHooks.getS().getMC().a(new bdp(this, 
	    			"connect.failed", 
	    			"disconnect.genericReason", 
	                new Object[] { "Unknown host '" + serverIP+ "'" }));
	    	return;
	    }
    }
    
    /**
     * The login data is stored before the bdn is created, so lastServerData holds this attempt's
     * values; the password field's text is included even for students.
     */
    public void connectToServer(boolean connectAsTeacher) {
   	
		EduClientSettings edus = EduClientSettings.getS();
		
    	EduClientTemp.getS().lastServerData = new EduLoginData(
    			serverIP,
    			serverPort,
    			Version.getProtocolVersion(),
    			EduClientFunctions.getPlayerSkin(),
    			edus.clientPlayerSettings.getPlayerAlias(),
    			g.k.a, 
    			connectAsTeacher, 
    			((EduGuiTextField)textFieldList.get(0)).getText(),
    			EduClientSettings.getS().clientPlayerSettings.isPlayerCustomSkin());  
    	
		g.a(new bdn(this, g, serverIP, serverPort));
    }
}
