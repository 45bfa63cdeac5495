/*
 * Combines a text field, a toggle button, a draggable scroll thumb and one button per item into a
 * list picker that shows at most three items at a time. The owning screen must forward draw, press
 * and drag events to it. a(int,int,int) toggles the list, grabs the thumb or picks an item,
 * b(int,int,int) moves the thumb, and each draw turns the thumb position into the first visible
 * item. In the button list, index 0 is the toggle, 1 is the thumb, and 2 onwards are the items in
 * order.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.awg;
import unnamed.awv;
import unnamed.axr;

public class EduGuiDropDownList extends axr{

	List itemList = new ArrayList(); 
	List dropDownButtons = new ArrayList();
	
	EduGuiTextField choice;
	axr guiscreen;
	int posX, posY;
	int textboxWidth = 150;
	int BUTTON_WIDTH = 150;
	int BUTTON_HEIGHT = 20;
	boolean dropDownEnabled;
	int selected;
	String helpText;
		
	boolean scrollEnabled;
	int clickInitialY, offset;

	/**
	 * maxSize is the number of visible items; the scroll track is split into
	 * scrollBarDivisionsNumber equal bands, one band per possible first item;
	 * scrollBarDivisionsHeight is a band's height in whole pixels.
	 */
	int maxSize, scrollBarDivisionsNumber, scrollBarDivisionsHeight, startDrawingIndex;
	
	public EduGuiDropDownList(Minecraft mc, awv fr, axr gui, int posX, int posY, int textboxWidth, int listWidth, List list)
	{
		this.g = mc;			
		this.m = fr;
		this.guiscreen = gui;
					
		this.posX = posX;
		this.posY = posY;
		this.itemList = list;
		
		dropDownEnabled = false;
		scrollEnabled = false;
		
		maxSize = 3;
		// With 5 items there are 5 - 3 + 1 = 3 bands, each 20 * 2 / 3 = 13 pixels high; with 2
		// items the count would be 0, so one band 40 pixels high is used.
		scrollBarDivisionsNumber = itemList.size() - maxSize + 1;
		if (scrollBarDivisionsNumber < 1) {
			scrollBarDivisionsNumber = 1; //To avoid division by zero later on
			scrollBarDivisionsHeight = BUTTON_HEIGHT * itemList.size();
		}
		else {
			scrollBarDivisionsHeight = BUTTON_HEIGHT * (maxSize - 1) / (scrollBarDivisionsNumber);
		}
		startDrawingIndex = 0;
				
		selected = -1;	
		
		//Create Text Field
		this.choice = new EduGuiTextField(this, this.m, this.posX, this.posY, textboxWidth, this.BUTTON_HEIGHT, "");
		
		//Create Drop-Down Button
		this.dropDownButtons.add(new EduGuiButton(0, posX + listWidth, posY + 2, 30, 16, ""));
		((EduGuiButton)dropDownButtons.get(0)).buttonTextureFile = "/gui/EduAdminMenuGiveDropDown.png";
		((EduGuiButton)dropDownButtons.get(0)).setTextureRenderPositions(0, -10);
		
		//Create Scroll Bar Button
		this.dropDownButtons.add(new EduGuiButton(1, posX + listWidth, posY + BUTTON_HEIGHT, 16, 20, ""));
		
		//Create list of Scrollable Buttons
		for (int i = 1; i <= itemList.size(); i++) {
			// Item button ids start at 2, so item n sits at list index n + 2, which the click
			// handler undoes with index - 2.
			dropDownButtons.add(new EduGuiButton(i + 1, posX, posY + i * BUTTON_HEIGHT, listWidth, BUTTON_HEIGHT, (String)list.get(i-1)));
			((EduGuiButton)dropDownButtons.get(i+1)).buttonTextureFile = "/gui/EduAdminMenuGiveDropDown.png";
			((EduGuiButton)dropDownButtons.get(i+1)).setTextureRenderPositions(textboxWidth, 26);

		}
	}
    
	public void setHelpText(String txt) {
		helpText = txt;
	}
	
    public void a(int mouseX, int mouseY, float partialTicks)
    {
    	//Draw Text Box
    	choice.drawTextBox();
    	
    	//Draw Drop-Down Button
		((EduGuiButton)dropDownButtons.get(0)).a(g, ((EduGuiButton)dropDownButtons.get(0)).c, ((EduGuiButton)dropDownButtons.get(0)).d);
		
		if(dropDownEnabled) {

			//Draw Scroll Bar Button
			((EduGuiButton)dropDownButtons.get(1)).a(g, ((EduGuiButton)dropDownButtons.get(1)).c, ((EduGuiButton)dropDownButtons.get(1)).d);
		
			//Scroll Bar Button Movement
			// Maps the thumb's offset below the top of the track onto a band in proportion, so
			// bands under a pixel high still count: with 3 bands on the 40-pixel track, an offset
			// of 30 selects band 2, so items 2 to 4 are shown. The track's end selects the last
			// band.
			int track = BUTTON_HEIGHT * (maxSize - 1);
			int scaledOffset = (((EduGuiButton)dropDownButtons.get(1)).d-posY-BUTTON_HEIGHT) * scrollBarDivisionsNumber;
			for (int x = 0; x < scrollBarDivisionsNumber; x++) {
				if (scaledOffset >= x * track && (scaledOffset < (x+1) * track || x == scrollBarDivisionsNumber - 1)) {
					startDrawingIndex = x;
				}
			}
			
			// With fewer than three items all of them are shown; otherwise the list stops at the
			// last item or three past the start, whichever comes first.
			int stopIndex;
			if (itemList.size() < 3) {
				stopIndex = startDrawingIndex + itemList.size();
			} 
			else if (itemList.size() - startDrawingIndex < 3) {
				stopIndex = startDrawingIndex + itemList.size() - startDrawingIndex;
			}
			else {
				stopIndex = startDrawingIndex + maxSize;
			}
			
			int counter = 1;	
			// Visible items are moved to consecutive rows under the text box, so a scrolled item
			// is drawn in the first row whatever its list position.
			for (int num = startDrawingIndex; num < stopIndex; num++) {
				//Recalculate Button Position From Top, Drawn With Scroll Down Movement
				((EduGuiButton)dropDownButtons.get(num+2)).d = posY + (counter)*BUTTON_HEIGHT;
				((EduGuiButton)dropDownButtons.get(num+2)).a(g, ((EduGuiButton)dropDownButtons.get(num+2)).c, ((EduGuiButton)dropDownButtons.get(num+2)).d);
				counter++;
			}
		}
		
	this.b(this.m, helpText, posX, posY-12, 0xffffff);
    }

    protected void a(awg guibutton)
    {	
    	// Copies the pressed button's e into the text field and closes the list.
    	choice.setText(guibutton.e);
		dropDownEnabled = false;
		
    }

    protected void a(int mouseX, int mouseY, int mouseButton)
    {
    	if (mouseButton == 0)
		{
			for (int index = 0; index < dropDownButtons.size(); index++)
			{
				awg guibutton = (awg)dropDownButtons.get(index);
				// Only the shown items take clicks: a hidden one keeps the row it was last drawn in
				if (index >= 2 && (index - 2 < startDrawingIndex || index - 2 >= startDrawingIndex + maxSize))
					continue;
				
				if (guibutton.c(g, mouseX, mouseY))
				{
					a_2 = guibutton;
					g.B.a("random.click", 1.0F, 1.0F);
					if (index == 0) {
						//Click on Drop Down Button
						if (dropDownButtons.size() > 2) {
							dropDownEnabled = !dropDownEnabled;
							//Initialize Scroll Down
							((EduGuiButton)dropDownButtons.get(1)).d = posY + BUTTON_HEIGHT;
							startDrawingIndex = 0;
						}
						
					} else if (index == 1) {
						//Click on Scroll Bar Button
						scrollEnabled = true;
						clickInitialY = mouseY;

						// Remembers where on the thumb the press landed, so dragging keeps that
						// point under the cursor.
						offset = clickInitialY - ((EduGuiButton)dropDownButtons.get(1)).d;
						
					}
					else {
						//Click on Drop Down Option
						selected = index - 2; //-2 to account for drop down button and scrollbar
						a(guibutton);
					}					
				}
			}
		}
        
    }
    
    protected void b(int mouseX, int mouseY, int mouseButton)
    {
    	if (mouseButton == -1) { //-1 means the mouse moved, any other value a released button
    		if (scrollEnabled) {
    			int y = mouseY - offset; 
    			// Clamps the thumb to the track, from posY + 20 to posY + 60 when maxSize is 3.
    			if(y < posY + BUTTON_HEIGHT) {
    				((EduGuiButton)dropDownButtons.get(1)).d = posY + BUTTON_HEIGHT;
    			}
    			else if(y > posY + BUTTON_HEIGHT + (maxSize - 1)*BUTTON_HEIGHT) {
    				((EduGuiButton)dropDownButtons.get(1)).d = posY + BUTTON_HEIGHT + (maxSize - 1)*BUTTON_HEIGHT;
    			}
    			else
    				((EduGuiButton)dropDownButtons.get(1)).d = mouseY - offset;				
    		}
    	}
    	else {
    		scrollEnabled = false;
    	}
    
    }
  
    //Function to check if mouse click is in drop down list area
    public boolean isInDropDownList(int x, int y) {
    	int xsize = 180;
    	// A closed list is one row high; an open list with 5 items is 20 * (3 + 1) = 80 high. The
    	// area is 190 wide from posX, and the bounds are strict, so edge pixels count as outside.
    	int ysize = (dropDownEnabled ? (BUTTON_HEIGHT)*(Math.min(itemList.size(), maxSize) + 1) : BUTTON_HEIGHT);
    	if (posX < x && x < posX + xsize + 10 && posY < y && y < posY + ysize) {
        	return true;
        }
        return false;
    }
    
}
