/*
 * Builds the Give tab: three text fields (item, amount, user), two give buttons, two reset buttons
 * and a drop-down of item matches under the item field. Typing into the focused item field
 * rebuilds dropDownList through EduGiveHelper and shows it, and clicking an entry copies its text
 * into the item field. On a give click the amount is forced into 1 to 64. The item text then
 * becomes an ID in one of three ways: directly, through a record or grenade prefix, or through
 * EduGiveHelper.findItem. give then builds a /give or /educommand string, and static fields keep
 * the last item, amount and user for the next A_.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.common.EduGiveHelper;
import veltavel.global.Version;

import org.lwjgl.input.Keyboard;

import unnamed.avb;
import unnamed.awg;
import unnamed.bhi;
import unnamed.bp;
import unnamed.wy;

public class EduAdminGuiGive extends EduAdminGui
{
	/**
	 * Static, so the values outlive each new instance that A_ stores as the current tab; give
	 * writes them and A_ reads them back into the fields.
	 */
	private static String lastGiveItemName = "";
	private static String lastGiveAmount = "";
	private static String lastGiveUsername = "";
	private List textFieldList = new ArrayList();
	/**
	 * Set by the key handler while the item field is focused and non-empty; the draw method clears
	 * it once that no longer holds.
	 */
	private boolean showDropDownPopup = false;
	private List dropDownList = new ArrayList();
	/**
	 * Static like the values above, so only the first A_ of the run gives the user field the own
	 * alias.
	 */
	private static boolean firstStart = true;
	private boolean isSubItem = false;
	private int subItemId;
	bhi itemrenderer = new bhi();
	
	@SuppressWarnings("unchecked")
	@Override
	public void A_() {
		
    	//Make sure that the currently active infobox tab is saved globally, between activations.
    	EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGive();
    	currentTabName = tr.a("MinecraftEdu.EduAdminGuiGive.Give");
    	
		// Lets held keys repeat while typing into the fields.
		Keyboard.enableRepeatEvents(true);
		
		// All three lists are cleared first, so running A_ again does not stack duplicate
		// controls.
		k.clear();
		textFieldList.clear();
		dropDownList.clear();
		
		int nextTextFieldX = this.h / 2 - 160 + 0;
		int nextTextFieldY = this.i / 2 - 37;
		
		if(firstStart) {
			lastGiveUsername = EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
			firstStart = false;
		}

		k.add(new EduGuiButton(0, nextTextFieldX, this.i / 2 + 45, 70, 20, tr.a("MinecraftEdu.EduAdminGuiGive.GiveItemToUser")));
	    k.add(new EduGuiButton(1, nextTextFieldX + 80, this.i / 2 + 45, 70, 20,  tr.a("MinecraftEdu.EduAdminGuiGive.GiveItemToAll")));
	    ((EduGuiButton)k.get(0)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
	    ((EduGuiButton)k.get(1)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		
		// List index 2 holds id 3 and index 3 holds id 4, which the loop below relies on. Id 4
		// sits level with the item field (y i/2-37) and id 3 level with the user field (y i/2+27).
		k.add(new EduGuiButton(3, nextTextFieldX + 262 , this.i / 2 + 27, 30, 15, ""));
		k.add(new EduGuiButton(4, nextTextFieldX + 262 , this.i / 2 - 37, 30, 15, ""));
		
		for(int i = 2; i <= 3; i++) {
			((EduGuiButton)k.get(i)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
			((EduGuiButton)k.get(i)).setTextureRenderPositions(0, 199);
			((EduGuiButton)k.get(i)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.resetButtonTextField"), 0xffffff);
		}
		
		((EduGuiButton)k.get(0)).g = false;
        ((EduGuiButton)k.get(1)).g = false;
		
        
        ((EduGuiButton)k.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItemToUser"), 0xffffff);
        ((EduGuiButton)k.get(1)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItemToAll"), 0xffffff);
        
		// Fields are stacked 32 apart: y i/2-37 for item, i/2-5 for amount and i/2+27 for user.
		// The += advances nextTextFieldY as each field is added.
		textFieldList.add(0,new EduGuiTextField(this, m, nextTextFieldX, nextTextFieldY, 260, 15, ""));
		textFieldList.add(1,new EduGuiTextField(this, m, nextTextFieldX, nextTextFieldY+=32, 20, 15, ""));
		textFieldList.add(2,new EduGuiTextField(this, m, nextTextFieldX, nextTextFieldY+=32, 260, 15, ""));
		
		((EduGuiTextField)textFieldList.get(0)).isFocused = true;
		((EduGuiTextField)textFieldList.get(1)).isFocused = false;
		((EduGuiTextField)textFieldList.get(2)).isFocused = false;
		
		((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(27);
		((EduGuiTextField)textFieldList.get(1)).setMaxStringLength(2);
		((EduGuiTextField)textFieldList.get(2)).setMaxStringLength(27);
		
		((EduGuiTextField)textFieldList.get(0)).helpText = tr.a("MinecraftEdu.EduAdminGuiGive.GiveItem");
		((EduGuiTextField)textFieldList.get(1)).helpText = tr.a("MinecraftEdu.EduAdminGuiGive.Amount");
		((EduGuiTextField)textFieldList.get(2)).helpText = tr.a("MinecraftEdu.EduAdminGui.ToUser");
		
		((EduGuiTextField)textFieldList.get(0)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItem"), 0xffffff);
		((EduGuiTextField)textFieldList.get(1)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverAmount"), 0xffffff);
		((EduGuiTextField)textFieldList.get(2)).setHoveringText(this.h / 2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverToUser"), 0xffffff);
		
		((EduGuiTextField)textFieldList.get(0)).setText(lastGiveItemName);
		((EduGuiTextField)textFieldList.get(1)).setText(lastGiveAmount);
		((EduGuiTextField)textFieldList.get(2)).setText(lastGiveUsername);

		// '*' with code 100 is the pair the key handler returns on, straight after its Escape
		// check.
		a('*', 100);
	}
	
	
  
    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
	protected void a(awg button)
    {
    	//Check for button : "Reset input"
    	if(button.f == 3 || button.f == 4) {
    		// Id 4 clears the item field and id 3 clears the user field; the cleared field is
    		// focused, and the drop-down is rebuilt from the item text.
    		if(button.f == 4) {
    			((EduGuiTextField)textFieldList.get(0)).setText("");
    			((EduGuiTextField)textFieldList.get(0)).isFocused = true;
    		}
    		if(button.f == 3) {
    			((EduGuiTextField)textFieldList.get(2)).setText("");
    			((EduGuiTextField)textFieldList.get(2)).isFocused = true;
    		}
    		updateDropDownList();
    		// Returns so that a reset never reaches the give logic below.
    		return;
    	}
    	
    	//If Amount is empty set text to 1, if user is empty use own alias
    	if(((EduGuiTextField)textFieldList.get(1)).getText().equals("")) {((EduGuiTextField)textFieldList.get(1)).setText("1");}
    	// An empty amount becomes 1 and an empty user becomes the local alias before any command
    	// is built.
    	if(((EduGuiTextField)textFieldList.get(2)).getText().equals("")) {((EduGuiTextField)textFieldList.get(2)).setText(EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());}

    	//If Amount is not a number set text to 1
    	try {
    		// Parsed only as a test: a NumberFormatException resets the text to 1, so the clamps
    		// below parse without throwing.
    		Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText());
    	}
    	catch(NumberFormatException e) {
    		((EduGuiTextField)textFieldList.get(1)).setText("1");
    	}
    	//Keep the amount within 1-64
    	if(Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText()) < 1 ) { ((EduGuiTextField)textFieldList.get(1)).setText("1");}
    	// Clamp: "0" or "-5" becomes 1. The field holds at most two characters, so the upper clamp
    	// only acts on 65 to 99; for example "99" becomes 64.
    	if(Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText()) > 64 ) { ((EduGuiTextField)textFieldList.get(1)).setText("64");}
    	
    	//Use lowercase strings for the checks because they are case sensitive
    	
    	EduGiveHelper.isSubItem = false;
    	int itemToGiveID = -1;
    	try {
    		// Plain numbers from 1 to 9999 are given as an item ID unchanged; any other text, or a
    		// number outside that range, goes to the name lookup.
    		itemToGiveID = Integer.parseInt(((EduGuiTextField)textFieldList.get(0)).getText());
    	} catch(NumberFormatException e) {
    		itemToGiveID = -1;
    	}
    	
    	if (itemToGiveID > 0 && itemToGiveID < 10000) {
    		give(button, Integer.toString(itemToGiveID));
    	}
    	else {
        	String itemKey = "";
        	String itemNameLocalized = "";
    		String inputtedItem = (((EduGuiTextField)textFieldList.get(0)).getText().toLowerCase());
    		
    		// If the text starts with the lowercase value for key potion.prefix.grenade, the
    		// lowercase value for the key with a trailing space is removed, and the rest is
    		// searched.
    		if(inputtedItem.toLowerCase().startsWith(tr.a("potion.prefix.grenade").toLowerCase()))
    		{
    			itemNameLocalized = inputtedItem.replace(tr.a("potion.prefix.grenade ").toLowerCase(), "");
    		}
    		else {
    			if(inputtedItem.toLowerCase().startsWith(tr.a("item.record.name").toLowerCase()))
    			{
    				// Record text is split on '-', and the third part, with spaces removed, goes
    				// to wy.d; its cp field is given as the ID, and the method returns without
    				// calling findItem. Text without that third part, or with a record name that
    				// wy.d doesn't know, is not found.
    				String recordId;
    				try {
    					recordId = Integer.toString(wy.d(inputtedItem.split("\\-")[2].replace(" ", "")).cp);
    				} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
    					g.g.b(tr.a("MinecraftEdu.EduAdminGui.ItemNotFound"));
    					return;
    				}
    				give(button, recordId);
    				return;
    			}
    			// Round trip: tr.a on the lowercase input, then getKeyForValue on that result,
    			// then tr.a on the key, lowercased, gives the name passed to findItem.
    			itemKey = tr.getKeyForValue(tr.a ((((EduGuiTextField)textFieldList.get(0)).getText()).toLowerCase()));
    			itemNameLocalized = tr.a (itemKey).toLowerCase();
    		}
    	
			//Find and give the item:
			EduGiveHelper.findItem(itemNameLocalized);
			// findItem reports through static EduGiveHelper fields: itemID, which is empty when
			// nothing matched, and isSubItem and subItemId, which give reads next.
			String itemID = EduGiveHelper.itemID;
			
			if(!EduGiveHelper.itemID.equals(""))
			{
				// The remaps apply only to an ID found by findItem: 75 is given as 76 and 63 as
				// 323.
				if(itemID.equals("75")) {
					itemID = "76";
				}

				if(itemID.equals("63")) {
					itemID = "323";
				}
				
				give(button, itemID);
			} 
			else
			{
				// Nothing matched: the not-found string goes to g.g.b and no command is built.
				g.g.b(tr.a("MinecraftEdu.EduAdminGui.ItemNotFound")); 
			}
    	}
    }
    
    /**
     * Draws the screen and all the components in it.
     */
   
    @Override
	public void a(int mouseX, int mouseY, float partialTicks)
    {        
        super.a(mouseX, mouseY, partialTicks);
 
        bp stringtranslate = bp.a();
              
        if (Version.getEduVersion()==0){
            b(this.m, stringtranslate.a("MinecraftEdu.PurchasePremium"), this.h/2-180, 10, 0xff0000);
        }
 
        for (int index=0; index<textFieldList.size(); index++) {
        	((EduGuiTextField)textFieldList.get(index)).drawTextBox(mouseX, mouseY);
        }
        // The popup stays only while the item field is focused and non-empty; otherwise it is
        // hidden and its entries are dropped.
        if((((EduGuiTextField)textFieldList.get(0)).isFocused && (((EduGuiTextField)textFieldList.get(0)).getText().length()==0))||(!((EduGuiTextField)textFieldList.get(0)).isFocused)) {
        	showDropDownPopup = false;
        	dropDownList.clear();
        }        
        if(showDropDownPopup) {
        	try {
	        	// avb.b() and avb.a() bracket the entry drawing. avb.a() sits after the catch, so
	        	// it runs even when an entry throws, and an exception skips the remaining entries
	        	// for that frame.
	        	avb.b();
	        	for(int index=0; index < dropDownList.size(); index++) {
	        		EduDropDownItem currentItem = (EduDropDownItem)dropDownList.get(index);
	        		((EduDropDownItem)dropDownList.get(index)).eduguibutton.a(g, mouseX, mouseY);
	        		
	        	    if (currentItem.itemstack != null) {
	        	    	// Item icons are drawn 2 right of and 2 below the c and d values of each
	        	    	// entry's button.
	        	    	itemrenderer.a(this.m, this.g.p, currentItem.itemstack, ((EduDropDownItem)dropDownList.get(index)).eduguibutton.c+2, ((EduDropDownItem)dropDownList.get(index)).eduguibutton.d+2);
	        		}
	        	}
        	}
        	catch(Exception e) { }
        	avb.a();
        }
        //Display tool tip:
        EduToolTip.renderToolTipAndClear(this);
    }
       
    @Override
	public void c() {
    	
    	// When getEduVersion returns 0, the give buttons keep the g value false set in A_.
    	// Otherwise g follows whether the item field has non-blank text, so "  " leaves both off.
    	if(Version.getEduVersion() != 0) {
    		((EduGuiButton)k.get(0)).g = ((EduGuiTextField)textFieldList.get(0)).getText().trim().length() > 0;
            ((EduGuiButton)k.get(1)).g = ((EduGuiTextField)textFieldList.get(0)).getText().trim().length() > 0;
    	}

		for(int i=0;i<textFieldList.size();i++) {
			((EduGuiTextField)textFieldList.get(i)).updateCursorCounter();
		}
    }
    
    
    /**
     * Rebuilds dropDownList in place by passing the lowercase item text, the list, h and i to
     * findItemForDropDownMenu.
     */
    private void updateDropDownList() {
    	dropDownList.clear();
    	
    	String itemKey = "";
    	String itemNameLocalized = "";
    	
    	EduClientSettings.getS();

    	String inputtedItem = (((EduGuiTextField)textFieldList.get(0)).getText().toLowerCase());
    	itemKey = tr.getKeyForValue(tr.a ((((EduGuiTextField)textFieldList.get(0)).getText()).toLowerCase()));
    	itemNameLocalized = tr.a (itemKey).toLowerCase();
    	
       	EduGiveHelper.findItemForDropDownMenu(inputtedItem, dropDownList, this.h, this.i); return;
    }
 
    /**
     * Fired when a key is typed.
     */
   
    @Override
	protected void a(char typedChar, int keyCode)
    {
    	
        // Escape sets eduGuiVisible false and calls g.a with null and then g.h, but does not
        // return, so the rest of the handler still runs.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            EduClientSettings.getS().eduGuiVisible = false;
            g.a(null);
            g.h();
        }
    	
    	if (typedChar == '*' && keyCode == 100) { return; }
    	
    	boolean textfieldselected = false;
    	
    	// Every focused field gets the key. Only when no field is focused can the
    	// keyBindEduGuiGive key close the screen or the parent handler see the key, so typing that
    	// key into a field never closes the screen.
    	for (int index=0; index<textFieldList.size(); index++) {
    		if (((EduGuiTextField)textFieldList.get(index)).isFocused) {
    			((EduGuiTextField)textFieldList.get(index)).textboxKeyTyped(typedChar, keyCode);
    			textfieldselected = true;
    		}
    	}
    	
    	if (!textfieldselected) {
        
	        if (keyCode == g.z.keyBindEduGuiGive.d)
	        {
	            this.closeEduGui(this.g);
	            return;
	        }
			
	        super.a(typedChar, keyCode);

    	}
        
        // After the key is applied, a non-empty focused item field rebuilds the matches and shows
        // the popup; the draw method hides it again once the field empties.
        if(((EduGuiTextField)textFieldList.get(0)).isFocused && ((EduGuiTextField)textFieldList.get(0)).getText().length() > 0) {
        	updateDropDownList();
        	showDropDownPopup = true;
        }
    }
    
    /**
     * Called when the mouse is clicked.
     */
    @Override
	protected void a(int mouseX, int mouseY, int mouseButton)
    {
    	// Only mouse button 0 checks entries and fields. Every entry whose button's c returns true
    	// copies its e into the item field, and then every text field gets the same click.
    	if(mouseButton == 0) {
			for(int index = 0; index < dropDownList.size(); index++) {
			    if(((EduDropDownItem)dropDownList.get(index)).eduguibutton.c(g, mouseX, mouseY))
				{
					((EduGuiTextField)textFieldList.get(0)).setText(((EduDropDownItem)dropDownList.get(index)).eduguibutton.e);
				}
			}
    		
    		for(int index=0; index < textFieldList.size(); index++) {
    		((EduGuiTextField)textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
    		}
    	}
        super.a(mouseX, mouseY, mouseButton);
    }
    
    /**
     * Button 0 sends "/give <user> <id> <amount>", with subItemId appended when
     * EduGiveHelper.isSubItem is set, for example "/give <user> 35 10 4". Button 1 ignores the
     * user field and sends "/educommand give-all <id> <amount>", or give-all-subitem with
     * subItemId appended.
     */
    private void give(awg button, String itemID) {
		//Give the actual item(s):
		if(button.f == 0) {
			if(EduGiveHelper.isSubItem) {
				g.g.d("/give "+((EduGuiTextField)textFieldList.get(2)).getText()+" "+itemID+" "+((EduGuiTextField)textFieldList.get(1)).getText()+" "+EduGiveHelper.subItemId);
			}
			else
			{
				g.g.d("/give "+((EduGuiTextField)textFieldList.get(2)).getText()+" "+itemID+" "+((EduGuiTextField)textFieldList.get(1)).getText()); 
			}
		} 
		else if(button.f == 1)
		{
			String cmdStart = "/educommand give-all";
			
			if(EduGiveHelper.isSubItem) {
				cmdStart = "/educommand give-all-subitem";
				g.g.d(cmdStart+" "+itemID+" "+((EduGuiTextField)textFieldList.get(1)).getText()+" "+EduGiveHelper.subItemId);
			}
			else
			{
				g.g.d(cmdStart+" "+itemID+" "+((EduGuiTextField)textFieldList.get(1)).getText()); 
			}
		}
		
		//Remember the latest item, amount, user for giving:
		lastGiveItemName = ((EduGuiTextField)textFieldList.get(0)).getText();
		// Saved after sending, so the amount as already corrected and the user default both carry
		// into the next A_.
		lastGiveAmount = ((EduGuiTextField)textFieldList.get(1)).getText();
		lastGiveUsername = ((EduGuiTextField)textFieldList.get(2)).getText();
	}
}
