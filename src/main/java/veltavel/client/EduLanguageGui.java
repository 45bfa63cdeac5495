/*
 * Builds a language picker. A_ keeps only the entries from EduClientSettings' language list that
 * checkIfLanguageExists accepts and stores them in foundLangList under lower-cased codes. It then
 * lays out one EduGuiButton per entry after a Done button at index 0. Clicks reach a(int, int,
 * int), which tests every button and passes hits to a(awg): f of 0 passes parentGuiScreen to g.a,
 * and a button whose e equals a stored display name makes that language current and passes this
 * screen to g.a, which shows it selected and the texts in it. Drawing paints the
 * background, the title and then every button, so A_ must run before the first draw.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import veltavel.global.localization.Localization;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduLanguageGui extends axr
{

    public EduLanguageGui(axr parentScreen)
    {
        notifyMessage = "";
        foundLangList = new HashMap();
        parentGuiScreen = parentScreen;
    }

    public void A_()
    {
        bp stringtranslate = bp.a();
        String s = "";
        // Only buttonList is cleared. foundLangList keeps entries from earlier runs of A_, and put
        // only overwrites codes that appear again.
        buttonList.clear();
        Keyboard.enableRepeatEvents(true);
        HashMap langList = EduClientSettings.getS().edutranslationhelper.getLanguageList();
        
        
        Set langKeys = langList.keySet();
        
        Iterator langIterator = langKeys.iterator();
        
        Object langKey;
        
        while (langIterator.hasNext())
        {
        	langKey = langIterator.next();
        	
        	// Codes are lower-cased for both the check and the map key, so "EN" and "en" collapse
        	// into one entry and the later one wins. The display name is still read with the
        	// original-case key.
        	if (EduClientSettings.getS().edutranslationhelper.checkIfLanguageExists(langKey.toString().toLowerCase()))
        	{
        		foundLangList.put(langKey.toString().toLowerCase(), langList.get(langKey.toString()));
        	}
        }
        buttonList.add(new EduGuiButton(0, h / 2 - 35, i / 2 + 55, 70, 20, stringtranslate.a("MinecraftEdu.EduLanguageGui.Done")));
        
        String lang = Localization.getS().getCurrentLanguage().getLangShort();
        // Falls back to "en" when no short code is set, so that language's button gets the
        // selected texture.
        if(lang==null || lang.equals(""))
        {
        	lang="en";	
        }
        
        Set foundLangKeys = foundLangList.keySet();
        // HashMap iteration order, not the order of getLanguageList, decides the order of the
        // buttons.
        Iterator foundLangIterator = foundLangKeys.iterator();
        
        Object lKey;
       
        // Starts at 1, index 0 is the Done button
        int buttonlistCount = 1;
        
        int x = 170; 
        int y = 75;
        
        while (foundLangIterator.hasNext())
        {
        	lKey = foundLangIterator.next();
        	
        	String name = (String)foundLangList.get(lKey.toString());
        	
    		// Example: the first entry sits at h / 2 - 170, i / 2 - 75, and each further entry in
    		// a column moves 25 lower.
    		buttonList.add(new EduGuiButton(buttonlistCount ,h / 2 - x, i / 2 -y, 70, 20,name));
            
            if(lKey.toString().equalsIgnoreCase(lang))
            {
            	((EduGuiButton)buttonList.get(buttonlistCount)).buttonTextureFile = "/gui/EduButtonSelected.png";
            }
        	
    	    buttonlistCount++;
    	    y = y-25;
    	    
    	    //We have 5 languages per column
    	    if (buttonlistCount == 6 || buttonlistCount == 11 || buttonlistCount == 16)
    	    {
                y = 75;
                x = x - 88;	
        	}
        	    
        }
    }

    protected void a(int x, int y, int mouseButton)
    {
        super.a(x, y, mouseButton);

        // Only a mouseButton of 0 is handled. The loop keeps going after a hit, so every button
        // whose c(g, x, y) is true gets the sound and its own a(awg) call.
        if (mouseButton == 0)
        {
            for (int i1 = 0; i1 < buttonList.size(); i1++)
            {
                EduGuiButton guibutton = (EduGuiButton)buttonList.get(i1);

                if (guibutton.c(g, x, y))
                {
                    a_2 = guibutton;
                    g.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                }
            }

        }
    }

    public void c()
    {
    }

    protected void a(awg guibutton)
    {
        EduClientSettings.getS();
        bp.a();

        Set foundLangKeys = foundLangList.keySet();
        Iterator foundLangIterator = foundLangKeys.iterator();
        
        Object lKey;
    
    	if (guibutton.f == 0)
        {
            g.a(parentGuiScreen);
        }
    	
    	while (foundLangIterator.hasNext())
        {
        	lKey = foundLangIterator.next();

        	// The comparison ignores case, so two languages with names that differ only in case
        	// both match the same button.
        	if(guibutton.e.equalsIgnoreCase((String)foundLangList.get(lKey.toString())))
        	{
                Localization.getS().setCurrentLanguage(lKey.toString());
                g.a(this);
            }
        }
    }

    public void a(int x, int y, float partialTicks)
    {
        bp stringtranslate = bp.a();
        e();
        drawGuiBackground(0);
        String s = stringtranslate.a("MinecraftEdu.EduLanguageGui.Title");
        b(m, s, h / 2 - m.a(s) + 30, i / 2 - 92, 0xffffff);
        super.a(x, y, partialTicks);

        for (int i1 = 0; i1 < buttonList.size(); i1++)
        {
            EduGuiButton guibutton = (EduGuiButton)buttonList.get(i1);
            guibutton.a(g, x, y);
        }

    }

    protected void drawGuiBackground(float f)
    {
        int xSize = 255;
        int ySize = 166;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        g.p.b("/gui/EduStartGui.png");
        // Example with h = 427: xPos is 86, so the three b calls start at 36, 86 and 136. The last
        // two read from source x 5, and the last is 5 narrower.
        int xPos = (h - xSize) / 2;
        int yPos = (i - ySize) / 2;
        
        b(xPos-50, yPos, 0, 0, xSize, ySize);
        
        b(xPos, yPos, 5, 0, xSize, ySize);
        
        int newXSize = xSize - 5;
        
        b(xPos+50, yPos, 5, 0, newXSize, ySize);
    }

    protected List buttonList = new ArrayList();
    private String notifyMessage;
    private axr parentGuiScreen;
    private HashMap foundLangList;
}
