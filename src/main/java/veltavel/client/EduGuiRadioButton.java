/*
 * Lays out a set of toggle-style buttons, one per string, and keeps exactly one of them marked by
 * switching its texture between the disabled and the enabled image. Both constructors size each
 * button from its string and step a running position to place the next one. The second constructor
 * lets type and window choose a single column with a fixed step instead of two columns. A press
 * calls setSelected with the hit button's f, and getSelected reports the current index.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.awg;
import unnamed.awv;
import unnamed.axr;

public class EduGuiRadioButton extends axr
{
	List itemList = new ArrayList();
	List controlList = new ArrayList();
	
	String helpText;
	int selected = 0;
	
	int posX, posY, nextX, nextY;
	
	final int BUTTON_HEIGHT = 20;
	final int BUTTON_WIDTH = 100;
	awv fontRenderer;
	
	int currentWindow;
	int questionType;
	/**
	 * Reused for each item, so only the last computed value remains.
	 */
	int addToLenght;
	
	public EduGuiRadioButton(Minecraft mc, awv fr, int posX_, int posY_, List list)
    {
		this.g = mc;
		int nbEspaces;
		
        itemList = list;

        posX = posX_;
        posY = posY_;
        
        nextX = posX;
        nextY = posY;
        
        fontRenderer = fr;
        
        for (int i = 0; i < itemList.size(); i++) {
        	nbEspaces = 0;
        	for (int j = 0; j < ((String)list.get(i)).length(); j++) {
        		if (((String)list.get(i)).charAt(j) == ' ') {
        			nbEspaces++;
        		}
        	}
        	
        	if (((String)list.get(i)).length()>10) {
        		addToLenght = 7;
        	} else {
        		addToLenght = 6;
        	}
        	
        	// Width grows with the string's length and shrinks with its spaces: "Yes" gives (3 + 6
        	// + 1) * 5 = 50, and the five-space prefix added to the label is not counted.
        	int buttonWidth = ( ((String)list.get(i)).length() + addToLenght - (nbEspaces-1) ) * 5;
        	
	        controlList.add(new EduGuiButton(i, nextX, nextY, buttonWidth, BUTTON_HEIGHT, "     " + list.get(i)));
		    ((EduGuiButton)this.controlList.get(i)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		    ((EduGuiButton)this.controlList.get(i)).alignToLeft = true;
		    
		    // (-1)^i alternates the step to form two columns 105 apart: item 0 at posX, item 1 at
		    // posX + 105, and item 2 back at posX on the row 25 lower.
		    nextX = (int)(nextX + (5 + BUTTON_WIDTH) * Math.pow(-1,i));
		    nextY = nextY + (5 + BUTTON_HEIGHT) * (i % 2);
        }
        
        setSelected(0);
    }
	
	public EduGuiRadioButton(Minecraft mc, awv fr, int posX_, int posY_, List list, int type, int window)
    {
		this.g = mc;
		int nbEspaces;
		
        itemList = list;

        posX = posX_;
        posY = posY_;
        
        nextX = posX;
        nextY = posY;
        
        fontRenderer = fr;
        
        currentWindow = window;
        questionType = type;
        
        for (int i = 0; i < itemList.size(); i++) {
        	nbEspaces = 0;
        	for (int j = 0; j < ((String)list.get(i)).length(); j++) {
        		if (((String)list.get(i)).charAt(j) == ' ') {
        			nbEspaces++;
        		}
        	}
        	
        	if (((String)list.get(i)).length()>10) {
        		addToLenght = 6;
        	} else {
        		addToLenght = 6;
        	}
        	
        	// Same as the first constructor but with one more space credited: "Yes" gives (3 + 6 +
        	// 2) * 5 = 55.
        	int buttonWidth = ( ((String)list.get(i)).length() + addToLenght - (nbEspaces-2) ) * 5;
        	
	        controlList.add(new EduGuiButton(i, nextX, nextY, buttonWidth, BUTTON_HEIGHT, "     " + list.get(i)));
		    ((EduGuiButton)this.controlList.get(i)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		    ((EduGuiButton)this.controlList.get(i)).alignToLeft = true;
		    
		    // Window 1 with type 1 stacks items 23 apart, and window 0 with type 0 stacks them 20
		    // apart; any other pair uses two columns 120 apart.
		    if ((currentWindow == 1) && (questionType == 1)) {
			    nextX = nextX + 0;
			    nextY = nextY + 23;
		    } else if ((currentWindow == 0) && (questionType == 0)) {
			    nextX = nextX + 0;
			    nextY = nextY + 20;
		    } else {
			    nextX = (int)(nextX + (20 + BUTTON_WIDTH) * Math.pow(-1,i));
			    nextY = nextY + (5 + BUTTON_HEIGHT) * (i % 2);
		    }
		    
        }
        
        // The list must not be empty, because setSelected reads controlList index 0, which throws
        // IndexOutOfBoundsException on an empty list.
        setSelected(0);
    }

    public void a(int mouseX, int mouseY, float partialTicks)
    {
        for (int k = 0; k < itemList.size(); k++) {
        	((EduGuiButton)this.controlList.get(k)).a(g, ((EduGuiButton)this.controlList.get(k)).c, ((EduGuiButton)this.controlList.get(k)).d);
        }
        
        this.b(this.fontRenderer, helpText, posX, posY - 12, 0xffffff);
    }

    /**
     * Unmarks the old button before marking the new one, so only one button uses the enabled
     * texture; i must be a valid index into controlList.
     */
    public final void setSelected(int i) {
    	((EduGuiButton)this.controlList.get(selected)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
    	selected = i;
    	((EduGuiButton)this.controlList.get(selected)).buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
    }
    
	public int getSelected() {
		return selected;
    }
	
	public void setHelpText(String txt) {
		helpText = txt;
	}
   
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
    	// Only button value 0 is handled, and each hit button's f becomes the selection before
    	// a(awg) runs.
    	if (mouseButton == 0)
		{
			for (int l = 0; l < itemList.size(); l++)
			{
				awg guibutton = (awg)controlList.get(l);
    		
				if (guibutton.c(g, mouseX, mouseY))
				{
					setSelected(guibutton.f);
					g.B.a("random.click", 1.0F, 1.0F);
					a(guibutton);
				}
			}
		}
    }
   
}
